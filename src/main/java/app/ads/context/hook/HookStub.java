/*
 * Declares a static init() that does nothing when called.
 */
package app.ads.context.hook;

public class HookStub {
    public static void init() {}
}
