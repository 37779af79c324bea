package sdk.helper.DownloadResult;

// Stand-in for the ad network's defaults (an ad service, not rebuilt here).
public final class AdDefaults {
    private AdDefaults() {
    }

    public static String placement() {
        return "";
    }
}
