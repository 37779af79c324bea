package org.lorvaria.ssplib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SspRewardAdTest {
    @Test
    public void aRewardedVideoPlaysInItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SspRewardAd(SspInterstitialAdTest.offer("reward-1", SspAdConstants.AD_TYPE.REWARD_VIDEO), app).show();

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        SspRewardActivity screen = Robolectric.buildActivity(SspRewardActivity.class, started).create().start().resume().get();

        assertFalse(screen.isFinishing());
        assertNotNull(screen.findViewById(R.id.reward_video_view));
    }
}
