package ad.nativead.wrapper.gromore.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;

// What the GroMore wrappers report of an ad: its kind, the network that filled it and the price it was shown at.
public final class AdHelpers {
    private AdHelpers() {
    }

    public static String getBody(GMAdEcpmInfo ecpm, AdFormat format) {
        return format.name() + ':' + ecpm.getAdNetworkPlatformName() + ':' + ecpm.getPreEcpm();
    }

    public static Integer getStatusCode(AdFormat format) {
        return format.code;
    }

    // The network of the ad that was shown, none before.
    public static String getData(TTLoadBase ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : ecpm.getAdNetworkPlatformName();
    }

    // The price of the ad that was shown, none before or when the network gives none.
    public static Double getScore(TTLoadBase ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        if (ecpm == null) {
            return null;
        }
        try {
            return Double.valueOf(ecpm.getPreEcpm());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
