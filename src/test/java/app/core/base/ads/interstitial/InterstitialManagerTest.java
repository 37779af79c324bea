package app.core.base.ads.interstitial;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.base.ads.interstitial.listener.InterstitialAdListener;
import app.core.base.vip.VipManager;
import sdk.mediation.base.ad.InterstitialAd;
import sdk.mediation.base.entity.error.AdError;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private final List<String> heard = new ArrayList<>();

    @After
    public void unpaid() {
        VipManager.INSTANCE.setVip(false);
    }

    private StringDecoder manager() {
        StringDecoder manager = new StringDecoder();
        manager.setListener(new InterstitialAdListener() {
            public void onAdLoaded() { heard.add("loaded"); }
            public void onAdFailedToLoad(AdError error) { heard.add("failed " + error.getCode()); }
            public void onAdShown() { heard.add("shown"); }
            public void onAdDisplayed(InterstitialAd ad) { heard.add("displayed"); }
            public void onAdClosed() { heard.add("closed"); }
        });
        return manager;
    }

    @Test
    public void vipMembersGetNoAdAndOthersHearTheNetworksAnswer() {
        VipManager.INSTANCE.setVip(true);
        manager().load(5, false, true);
        assertEquals(List.of("failed "), heard);

        heard.clear();
        VipManager.INSTANCE.setVip(false);
        StringDecoder manager = manager();
        manager.load(5, false, true);
        assertEquals(List.of("failed no_fill"), heard);
        manager.show(null, 5, true);
        assertEquals(1, heard.size());
    }
}
