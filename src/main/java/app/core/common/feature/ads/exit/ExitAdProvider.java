package app.core.common.feature.ads.exit;

import android.app.Activity;

import adkit.api.common.interstitial.InterstitialAd;

// Hands out the exit interstitial for a screen, and names that screen for the ad's events.
public final class ExitAdProvider {
    public static final ExitAdProvider listener = new ExitAdProvider();

    private String currentScreen;
    private String pageNode;

    private ExitAdProvider() {
    }

    public final InterstitialAd getSticker(Activity activity) {
        currentScreen = activity.getClass().getSimpleName();
        pageNode = activity.getClass().getName();
        return new InterstitialAd(currentScreen);
    }

    public final boolean isSupported(InterstitialAd ad) {
        return ad != null && ad.isReady();
    }

    public final String getCurrentScreen() {
        return currentScreen;
    }

    public final String getPageNodeC() {
        return pageNode;
    }
}
