package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SspInterstitialAdTest {
    // An offer as the ad server hands it (its JSON keys are hidden in this source).
    static SspAdOffer offer(String placementId, SspAdConstants.AD_TYPE type) throws Exception {
        SspAdOffer offer = new SspAdOffer();
        java.lang.reflect.Field placement = SspAdOffer.class.getDeclaredField("adPlacementId");
        placement.setAccessible(true);
        placement.set(offer, placementId);
        offer.setAdType$camera_app(type);
        return offer;
    }

    @Test
    public void anImageInterstitialShowsInItsScreenAndClosesWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final StringBuilder events = new StringBuilder();
        SspInterstitialAd ad = new SspInterstitialAd(offer("inter-1", SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE), app);
        ad.setAdEventListener(new IInterstitialAdEventListener() {
            @Override
            public void onImpression() {
                events.append("impression ");
            }

            @Override
            public void onClick() {
                events.append("click ");
            }

            @Override
            public void onClose() {
                events.append("close");
            }
        });

        ad.show();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<SspInterstitialActivity> screen = Robolectric.buildActivity(SspInterstitialActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // shown, the ad's view is checked for its impression each second; the check asks for the power
        // service by a hidden name, which reads as "" here, so no impression is reported
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        dialog.findViewById(R.id.interstitial_close).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("close", events.toString());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aVideoInterstitialTracksItsPlayStartOnceAcrossAPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SspAdOffer offer = offer("inter-2", SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO);
        final int[] starts = {0};
        offer.setUrlVTPlayStart$camera_app(new java.util.ArrayList<String>() {
            @Override
            public Object[] toArray() {
                starts[0]++;
                return super.toArray();
            }
        });
        new SspInterstitialAd(offer, app).show();
        Robolectric.buildActivity(SspInterstitialActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
        android.view.View play = ShadowDialog.getLatestDialog().findViewById(R.id.center_play_button);
        play.performClick();
        play.performClick();

        assertEquals(1, starts[0]);
    }
}
