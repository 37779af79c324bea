package app.common.core.util.config;

// Where the VIP help page is: a page shipped with the app.
public final class CurlParams {
    private CurlParams() {
    }

    public static String getVipUrl() {
        return "file:///android_res/raw/vip_help.html";
    }
}
