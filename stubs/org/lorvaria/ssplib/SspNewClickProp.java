package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's click switches kept on its server (not served here):
// nothing is counted here.
public final class SspNewClickProp {
    private SspNewClickProp() {
    }

    public static void onAdClicked(String placementId) {
    }
}
