/*
 * Loads a native ad through the bytedance mediation SDK's unified native ad for the bean's
 * placement, and routes the outcome into the base wrapper's flow. loadAd builds a muted slot with
 * bid notification from the bean's slot config. In bidding mode a loaded ad is stored with saveAd
 * and failures are only logged. Otherwise the price is reported and the ResultCallback gets
 * success or failure. The SDK object stays in unifiedNativeAd until destroyAd releases it.
 */
package app.ad.nativead.wrapper;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import AdsCoreKt.Layer;
import AdsCoreKt.collections.ListUtils;
import AdsCoreKt.jvm.functions.Action;

import app.ad.nativead.core.AdConfig;
import app.ad.nativead.core.FailureType;
import app.ad.nativead.core.MediaItem2;
import app.network.request.ResultCallback;
import app.ad.nativead.core.base.BaseAdWrapper;
import app.ads.util.AdLogger;
import app.ads.util.Cancellable;
import app.ad.nativead.core.model.Callback2;
import app.ad.nativead.wrapper.bean.Toaster;
import app.ad.nativead.wrapper.util.NativeAdHelper;

public final class TenjinProvider extends BaseAdWrapper<Toaster, Callback2<Toaster>> {
    /**
     * Holds the SDK loader created by the latest loadAd call; each load replaces it and destroyAd
     * clears it.
     */
    public GMUnifiedNativeAd unifiedNativeAd;

    /**
     * Static bridge so the anonymous load callback can reach the provider's reportPrice; the next
     * two do the same for notifyFailure and logPrefix.
     */
    public static final void access$reportPrice(TenjinProvider provider, Toaster bean, String platformName, Double price, boolean isBidding) {
        provider.reportPrice(bean, platformName, price, isBidding);
    }

    public static final void access$notifyFailure(TenjinProvider provider, Toaster bean, AdConfig failure) {
        provider.notifyFailure(bean, failure);
    }

    public static final String access$logPrefix(TenjinProvider provider, Toaster bean) {
        return provider.logPrefix(bean);
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.jpegQuality("");
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.jpegQuality("");
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs first. The SDK object is then destroyed and the field nulled, so a
        // second destroyAd skips the SDK destroy.
        super.destroyAd();
        GMUnifiedNativeAd ad = this.unifiedNativeAd;
        if (ad != null) {
            ad.destroy();
        }
        this.unifiedNativeAd = null;
    }

    @Override
    public Cancellable createAd(final Action<Layer> callback) {
        // Delegates to NativeAdHelper to turn the callback into a Cancellable.
        return NativeAdHelper.toCancellable(callback);
    }

    /**
     * The loader is stored in unifiedNativeAd before loadAd is called on it, so destroyAd can
     * reach it while the request is pending; results arrive in the anonymous callback below.
     */
    @Override
    public void loadAd(Context context, final Toaster bean, final ResultCallback<Callback2<Toaster>> callback) {
        (this.unifiedNativeAd = new GMUnifiedNativeAd(context, bean.getPlacementId())).loadAd(new GMAdSlotNative.Builder().setAdStyleType(bean.getSlotConfig().getAdStyleType()).setImageAdSize(bean.getSlotConfig().getImageWidth(), bean.getSlotConfig().getImageHeight()).setAdCount(bean.getSlotConfig().getAdCount()).setMuted(true).setBidNotify(true).build(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Bidding mode is read when the result arrives, not when loadAd was called.
                boolean isBidding = TenjinProvider.this.isBidding();
                // Only the first ad of the result is used; any further ads are dropped.
                GMNativeAd nativeAd = ListUtils.firstOrNull(ListUtils.EMPTY(ads));
                if (nativeAd == null) {
                    AdLogger.warnDefault$default(AdLogger.INSTANCE, StringDecoder.jpegQuality(""), TenjinProvider.access$logPrefix(TenjinProvider.this, bean) + StringDecoder.jpegQuality("") + isBidding + StringDecoder.jpegQuality("") + StringDecoder.jpegQuality(isBidding ? "" : "") + '.', null, 4, null);
                    // In bidding mode a missing ad is only logged: no failure is recorded and
                    // callback is never invoked.
                    if (isBidding) {
                        return;
                    }
                    TenjinProvider.access$notifyFailure(TenjinProvider.this, bean, new AdConfig(FailureType.LOAD_FAILED, null));
                    callback.onFailure();
                } else {
                    String adNetworkPlatformName = NativeAdHelper.getNetworkPlatformName(nativeAd);
                    Double price = NativeAdHelper.getEcpm(nativeAd);
                    AdLogger.INSTANCE.info(StringDecoder.jpegQuality(""), TenjinProvider.access$logPrefix(TenjinProvider.this, bean) + StringDecoder.jpegQuality("") + adNetworkPlatformName + StringDecoder.jpegQuality("") + price + StringDecoder.jpegQuality("") + isBidding + StringDecoder.jpegQuality("") + StringDecoder.jpegQuality(isBidding ? "" : "") + '.');
                    NativeAdWrapper wrapper = new NativeAdWrapper(nativeAd, bean);
                    // For bidding, the wrapped ad is kept through saveAd instead of going to
                    // callback, and no price is reported here.
                    if (isBidding) {
                        TenjinProvider.this.saveAd(bean, wrapper);
                        return;
                    }
                    // Non-bidding path: the eCPM is reported with isBidding false before the
                    // caller receives the wrapper.
                    TenjinProvider.access$reportPrice(TenjinProvider.this, bean, adNetworkPlatformName, price, false);
                    callback.onSuccess(wrapper);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                boolean isBidding = TenjinProvider.this.isBidding();
                AdLogger.warnDefault$default(AdLogger.INSTANCE, StringDecoder.jpegQuality(""), TenjinProvider.access$logPrefix(TenjinProvider.this, bean) + StringDecoder.jpegQuality("") + isBidding + StringDecoder.jpegQuality("") + StringDecoder.jpegQuality(isBidding ? "" : "") + StringDecoder.jpegQuality("") + adError + '.', null, 4, null);
                // As with an empty result, a bidding load failure ends after the log line.
                if (isBidding) {
                    return;
                }
                // The SDK error code and message go into the failure record; for example, a code
                // of 3 is stored as the string "3".
                TenjinProvider.access$notifyFailure(TenjinProvider.this, bean, new AdConfig(FailureType.LOAD_FAILED, new MediaItem2(String.valueOf(adError.code), adError.message)));
                callback.onFailure();
            }
        });
    }
}
