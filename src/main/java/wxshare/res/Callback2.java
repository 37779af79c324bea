/*
 * Holds a single integer identifier constant named system_default_channel.
 */
package wxshare.res;

public final class Callback2 {
   public static final int system_default_channel = 2131822468;
}
