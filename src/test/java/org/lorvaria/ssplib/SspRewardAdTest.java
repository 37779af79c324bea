package org.lorvaria.ssplib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SspRewardAdTest {
    @Test
    public void aRewardedVideoPlaysInItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SspRewardAd(SspInterstitialAdTest.offer("reward-1", SspAdConstants.AD_TYPE.REWARD_VIDEO), app).show();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // shown, the screen gets its first layout, where the video is given its place
        SspRewardActivity screen = Robolectric.buildActivity(SspRewardActivity.class, started).create().start().resume().visible().get();
        ShadowLooper.idleMainLooper();

        assertFalse(screen.isFinishing());
        assertNotNull(screen.findViewById(R.id.reward_video_view));
        assertTrue(screen.findViewById(R.id.video_main).getWidth() > 0);
    }
}
