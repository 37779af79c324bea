/*
 * Listens for events from the exit interstitial that MainActivity.inflateAdLayout shows. Each of
 * the three callbacks logs an analytics event through BaseCallback.logEvent, filled with the
 * current screen and page node from ExitAdProvider.listener and the ad's name. Dismissal also
 * closes the activity, so closing the exit ad ends the main screen.
 */
package weltera;

import adkit.api.common.interstitial.InterstitialAd;
import adkit.api.common.listener.AdEventListener;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.ads.exit.ExitAdProvider;
import app.core.common.feature.analytics.BaseCallback;

public final class MainActivity$2 implements AdEventListener {
    /**
     * The ad this listener was attached to; it is read only for its name in each logged event.
     */
    public final InterstitialAd ad;
    /**
     * The activity to finish when the ad is dismissed.
     */
    public final MainActivity activity;

    public MainActivity$2(InterstitialAd ad, MainActivity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // The click event passes a different trailing int constant (64930) than the shown and
        // dismissed events (64512). All other positional arguments follow the same pattern.
        BaseCallback.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                ExitAdProvider.listener.getCurrentScreen(),
                ExitAdProvider.listener.getPageNodeC(),
                null,
                StringDecoder.decode(""),
                null, null, ad.getAdsName(), null, null, null, null, null, null, 64930, null);
    }

    @Override
    public void onAdDismissed() {
        BaseCallback.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                ExitAdProvider.listener.getCurrentScreen(),
                ExitAdProvider.listener.getPageNodeC(),
                null,
                StringDecoder.decode(""),
                null, null, ad.getAdsName(), null, null, null, null, null, null, 64512, null);
        // Runs after the dismissal is logged. Ending the activity here is how the exit flow
        // finishes once the user closes the ad.
        activity.finish();
    }

    @Override
    public void onAdShown() {
        BaseCallback.logEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                ExitAdProvider.listener.getCurrentScreen(),
                ExitAdProvider.listener.getPageNodeC(),
                null,
                StringDecoder.decode(""),
                null, null, ad.getAdsName(), null, null, null, null, null, null, 64512, null);
    }
}
