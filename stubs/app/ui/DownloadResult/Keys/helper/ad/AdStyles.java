package app.ui.DownloadResult.Keys.helper.ad;

// Stand-in for the ad network's ad styles (an ad service, not rebuilt here).
public final class AdStyles {
    public static final int NATIVE = 1;
    public static final int BANNER = 2;

    private AdStyles() {
    }
}
