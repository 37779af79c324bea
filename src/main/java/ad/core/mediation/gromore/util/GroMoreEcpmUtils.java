package ad.core.mediation.gromore.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;

import ad.nativead.wrapper.gromore.util.AdFormat;
import ad.nativead.wrapper.gromore.util.AdHelpers;

// What the native ad wrapper reports of an ad, as the other GroMore wrappers report it (AdHelpers).
public final class GroMoreEcpmUtils {
    private GroMoreEcpmUtils() {
    }

    public static String getPlatformEcpm(GMAdEcpmInfo ecpm, AdFormat format) {
        return AdHelpers.getBody(ecpm, format);
    }

    public static String getNetworkName(TTLoadBase ad) {
        return AdHelpers.getData(ad);
    }

    public static Integer getAdType(AdFormat format) {
        return AdHelpers.getStatusCode(format);
    }

    public static Double extractPrice(TTLoadBase ad) {
        return AdHelpers.getScore(ad);
    }
}
