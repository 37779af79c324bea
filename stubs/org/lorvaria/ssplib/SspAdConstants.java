package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's constants (its core is not served here): the ad formats.
public final class SspAdConstants {
    private SspAdConstants() {
    }

    public enum AD_TYPE {
        NATIVE_IMAGE, NATIVE_VIDEO, INTERSTITIAL_IMAGE, INTERSTITIAL_VIDEO, REWARD_VIDEO, SPLASH
    }
}
