// Ad network SDK (stand-in): the ad types.
package sdk.nativead.ui.type;

public final class Toaster {
    public static final int TEMPLATE_KEY = 5;
}
