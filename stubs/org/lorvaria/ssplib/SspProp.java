package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's server-side switches (its configuration server is not
// served here): each switch keeps its default.
public final class SspProp {
    public static final SspProp INSTANCE = new SspProp();
    // downloads are confirmed in a dialog before they start
    public static boolean getDownLoadDoubleCheckPopEnable = true;
    public static String getDeepLinkSchemeAppNameMatch = "";
    // seconds after an install starts when its outcome is checked
    public static int timerStamp = 60;

    private SspProp() {
    }

    public static boolean getDownLoadPositionPopEnable(String positionId) {
        return false;
    }

    public final String getGetMediaViewStartPlayImpressTimeWithId() {
        return "";
    }

    public final boolean isRewardClickTrackWithVideo(String placementId) {
        return false;
    }
}
