package org.lorvaria.ssplib;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspSplashAdTest {
    @Test
    public void aSplashAdDestroyedBeforeItWasShownIsReleased() throws Exception {
        SspSplashAd ad = new SspSplashAd(SspInterstitialAdTest.offer("splash-1", SspAdConstants.AD_TYPE.SPLASH));
        ad.destroy();
        assertNull(ad.mAdEventListener);
    }
}
