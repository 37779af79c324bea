/*
 * Adapts a GroMore GMNativeAd to the BaseAdWrapper contract, with the listener handed to the base
 * class. Readiness, network name, type and price come from the ad itself or from GroMoreEcpmUtils.
 * destroyAd logs first, then detaches the ad's listener and destroys it.
 */
package ad.nativead.wrapper;

import ad.core.mediation.common.base.wrapper.BaseAdWrapper;
import app.ads.util.AdLogger;
import ad.core.mediation.gromore.listener.GroMoreNativeListener;
import ad.core.mediation.gromore.util.EcpmKeys;
import ad.core.mediation.gromore.util.GroMoreEcpmUtils;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.adapter.list.bind.StringDecoder;
/**
 * 聚合平台原生广告实现
 */
public final class NativeAdWrapper extends BaseAdWrapper<GroMoreNativeListener> {
    public final GMNativeAd nativeAd;

    public NativeAdWrapper(GMNativeAd nativeAd, GroMoreNativeListener listener) {
        super(listener);
        this.nativeAd = nativeAd;
    }

    @Override
    public String getPlatformEcpm() {
        final GMAdEcpmInfo ecpmInfo = nativeAd.getShowEcpm();
        // A null show eCPM yields null directly, so the utility is only called with real eCPM
        // info.
        return ecpmInfo == null ? null : GroMoreEcpmUtils.getPlatformEcpm(ecpmInfo, EcpmKeys.ECPM_KEY);
    }

    @Override
    public void destroyAd() {
        // 掩码 4：第三个参数取默认值
        AdLogger.log(AdLogger.INSTANCE, getTag(), formatMessage() + StringDecoder.decode(""), null, 4, null);
        // Logging happens before teardown, and the listener is cleared before destroy.
        nativeAd.setNativeAdListener(null);
        nativeAd.destroy();
    }

    @Override
    public boolean isAdReady() {
        return nativeAd.isReady();
    }

    @Override
    public String getNetworkName() {
        return GroMoreEcpmUtils.getNetworkName(nativeAd);
    }

    @Override
    public Integer getAdType() {
        // Only the constant key is passed and never nativeAd, so every instance reports the same
        // type.
        return GroMoreEcpmUtils.getAdType(EcpmKeys.ECPM_KEY);
    }

    @Override
    public Double getPrice() {
        return GroMoreEcpmUtils.extractPrice(nativeAd);
    }

    public String getTag() {
        return StringDecoder.decode("");
    }
}
