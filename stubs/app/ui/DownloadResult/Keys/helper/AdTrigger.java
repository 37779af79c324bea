package app.ui.DownloadResult.Keys.helper;

import android.content.Context;

// Stand-in for the interstitial ads of the ad network (an ad service, not rebuilt here): no ad is
// filled, so none shows.
public final class AdTrigger {
    private AdTrigger() {
    }

    public static void showInterstitial(Context context, int slot) {
    }
}
