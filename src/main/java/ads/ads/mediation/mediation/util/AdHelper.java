package ads.ads.mediation.mediation.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import ad.nativead.wrapper.gromore.util.AdHelpers;

// What the rewarded-ad wrappers report of a GroMore ad: its price, reward kind and id.
public final class AdHelper {
    private AdHelper() {
    }

    public static String ecpmOf(GMAdEcpmInfo ecpm, AdPlatform platform) {
        return ecpm.getPreEcpm();
    }

    public static Integer rewardTypeOf(AdPlatform platform) {
        return platform.code;
    }

    public static String adIdOf(GMRewardAd ad) {
        return ad.getAdUnitId();
    }

    public static Double adPriceOf(GMRewardAd ad) {
        return AdHelpers.getScore(ad);
    }
}
