package org.galmera.mediation.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InlandAdScreensTest {
    @Test
    public void aSplashScreenWithoutALoadedAdCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InlandSplActivity.class)
                .putExtra(InlandSplActivity.INTENT_PLACEMENTID, "splash-1");
        assertTrue(Robolectric.buildActivity(InlandSplActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void anInterstitialScreenWithoutALoadedAdCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InlandInterActivity.class)
                .putExtra(InlandInterActivity.INTENT_PLACEMENTID, "inter-1");
        assertTrue(Robolectric.buildActivity(InlandInterActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void aNativeAdScreenWithoutALoadedAdCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InlandNatActivity.class)
                .putExtra(InlandNatActivity.INTENT_PLACEMENTID, "native-1");
        assertTrue(Robolectric.buildActivity(InlandNatActivity.class, intent).create().get().isFinishing());
    }
}
