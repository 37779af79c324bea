package ad.nativead.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.nativead.wrapper.gromore.GroMoreSplashAd;
import ads.ads.mediation.api.reward.AdSlot;
import ads.ads.mediation.mediation.GroMoreRewardAd;
import app.ads.container.AdRefBox;
import app.ads.splash.RendererBean;
import app.network.request.AdEventListener;

@RunWith(RobolectricTestRunner.class)
public class GroMoreWrappersTest {
    @Test
    public void anAdThatDidNotFillEndsTheShowAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialFullAdapter adapter = new InterstitialFullAdapter(new GMInterstitialFullAd(activity, "unit"),
                new RendererBean("unit", "id", "gromore", "cp", 0L, null));
        int[] finished = {0};
        adapter.setData(new AdEventListener() {
            public void onAdClicked() { }
            public void onAdDismissed() { }
            public void onAdImpression() { }
            public void onFinished() { finished[0]++; }
        });
        assertFalse(adapter.isCached());
        adapter.start();
        assertEquals(1, finished[0]);
    }

    @Test
    public void aSplashThatDidNotFillTellsItsOwnerItCantShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroMoreSplashAd splash = new GroMoreSplashAd(new GMSplashAd(activity, "unit"),
                new app.ads.container.ContainerAdConfig("unit", "id", "gromore", "cp", 0L, null));
        int[] failed = {0};
        splash.setData(new AdRefBox() {
            public void onAdReady() { }
            public void onAdClicked() { }
            public void onAdDismissed() { }
            public void onAdImpression() { }
            public void onAdShow() { failed[0]++; }
        });
        splash.show(new FrameLayout(activity));
        assertEquals(1, failed[0]);
    }

    @Test
    public void aRewardedAdThatDidNotFillGivesNoReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroMoreRewardAd reward = new GroMoreRewardAd(new GMRewardAd(activity, "unit"), new AdSlot("reward", "trick"));
        int[] failed = {0};
        int[] rewards = {0};
        reward.setListener(new AdEventListener() {
            public void onAdClicked() { }
            public void onAdDismissed() { }
            public void onAdImpression() { }
            public void onAdShowFail() { failed[0]++; }
        });
        assertFalse(reward.isReady());
        reward.show(activity, info -> rewards[0]++);
        assertEquals(1, failed[0]);
        assertEquals(0, rewards[0]);
    }
}
