package org.lorvaria.ssplib;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspSplashAdTest {
    @Test
    public void aSplashAdDestroyedBeforeItWasShownIsReleased() throws Exception {
        SspSplashAd ad = new SspSplashAd(SspInterstitialAdTest.offer("splash-1", SspAdConstants.AD_TYPE.SPLASH));
        ad.destroy();
        assertNull(ad.mAdEventListener);
    }

    @Test
    public void aTrackViewShownBeforeItsMonitorIsSetKeepsChecking() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        TrackView trackView = new TrackView(activity, container, SspInterstitialAdTest.offer("splash-1", SspAdConstants.AD_TYPE.SPLASH));
        container.addView(trackView);
        assertTrue(trackView.mHandler.hasMessages(trackView.MSG_CHECK_IMPRESS_STATUS));
    }
}
