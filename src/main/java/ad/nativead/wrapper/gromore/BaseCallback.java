/*
 * Loads a full-screen interstitial through a GMInterstitialFullAd for a given adapter and routes
 * the SDK's load callbacks into the inherited Callback reporting methods. loadInterstitial creates
 * the ad object, stores it in interstitialAd, builds a slot and starts the load. The anonymous
 * callback then either reports success and hands a LoadedInterstitialAd to the caller, or reports
 * a failure and calls onFailure. Both paths branch on isCached(), read when the SDK answers: if it
 * is true, a failure is only logged and a success goes to showAd instead. onDestroy destroys
 * whatever ad the field still holds.
 */
package ad.nativead.wrapper.gromore;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.adapter.list.bind.StringDecoder;
import rt.Layer;
import rt.jvm.functions.Callback2;
import kotlin.jvm.internal.Intrinsics;
import ad.nativead.wrapper.core.ErrorInfo;
import ad.nativead.wrapper.core.FailureReason;
import ad.nativead.wrapper.core.LoadFailure;
import app.network.request.ResultCallback;
import ad.nativead.wrapper.core.base.Callback;
import app.ads.util.AdLogger;
import ad.nativead.wrapper.core.log.ResolvedSlot;
import app.ads.splash.BaseSplashAd;
import ad.nativead.wrapper.InterstitialFullAdapter;
import ad.nativead.wrapper.gromore.util.AdHelpers;

public final class BaseCallback extends Callback<InterstitialFullAdapter, BaseSplashAd> {
    /**
     * Holds the ad created by the latest loadInterstitial call; each call overwrites it, so
     * onDestroy destroys only the most recent one.
     */
    public GMInterstitialFullAd interstitialAd;

    // Static bridges that let the load callback reach inherited members.
    public static final void reportAdLoaded(BaseCallback loader, InterstitialFullAdapter adapter,
            String path, Double score, boolean cached) {
        loader.onLoadSuccess(adapter, path, score, cached);
    }

    public static final void loadFallback(BaseCallback loader, InterstitialFullAdapter adapter,
            LoadFailure failure) {
        loader.onLoadFailure(adapter, failure);
    }

    public static final String getAdTag(BaseCallback loader, InterstitialFullAdapter adapter) {
        return loader.describeAd(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is read once into a local, so the null check and the destroy call act on the
        // same object.
        GMInterstitialFullAd ad = interstitialAd;

        if (ad != null) {
            ad.destroy();
        }

        // Clearing the field makes a repeated onDestroy find null and skip destroy.
        interstitialAd = null;
    }

    @Override
    public ResolvedSlot resolveAdSlot(Callback2<Layer> layer) {
        // Rejects a null layer before slot resolution is delegated to AdHelpers.config.
        Intrinsics.checkNotNull(layer, StringDecoder.jpegQuality(""));
        return AdHelpers.config(layer);
    }

    @Override
    public void loadInterstitial(
            Activity activity,
            InterstitialFullAdapter adapter,
            ResultCallback<BaseSplashAd> callback) {

        Intrinsics.checkNotNull(activity, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNull(adapter, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNull(callback, StringDecoder.jpegQuality(""));

        GMInterstitialFullAd interstitial = new GMInterstitialFullAd(
                activity,
                adapter.getName()
        );

        // The field is set before loadAd starts, so onDestroy can destroy an ad whose load has not
        // finished yet.
        interstitialAd = interstitial;

        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder();
        // The slot asks for a 600 by 600 image, muted playback at volume 0, orientation 1 and bid
        // notification, with per-network options built from GMAdOptionUtil's default builders.
        GMAdSlotInterstitialFull mSlot =
                builder.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setImageAdSize(600, 600)
                        .setMuted(true)
                        .setVolume(0.0f)
                        .setOrientation(1)
                        .setBidNotify(true)
                        .build();


        interstitial.loadAd(mSlot, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Intrinsics.checkNotNull(adError, StringDecoder.jpegQuality(""));

                // isCached is read inside the callback, so it reflects state at the moment the SDK
                // reports, not when the load began.
                boolean isCached = isCached();

                AdLogger.warn$default(
                        AdLogger.INSTANCE,
                        StringDecoder.jpegQuality(""),
                        getAdTag(BaseCallback.this, adapter) +
                                StringDecoder.jpegQuality("") + isCached +
                                StringDecoder.jpegQuality("") + StringDecoder.jpegQuality(isCached ? "" : "") + StringDecoder.jpegQuality("") +
                                adError + '.',
                        null, 4, null
                );

                // When cached, the failure ends after logging: neither loadFallback nor
                // callback.onFailure runs, so the caller gets no result from this path.
                if (isCached) return;

                // The SDK error code is turned into a string and paired with the SDK message,
                // tagged TAG_FALLBACK, and reported to the base class before the caller's
                // onFailure.
                loadFallback(
                        BaseCallback.this,
                        adapter,
                        new LoadFailure(
                                FailureReason.TAG_FALLBACK,
                                new ErrorInfo(
                                        String.valueOf(adError.code),
                                        adError.message
                                )
                        )
                );

                callback.onFailure();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                final boolean isCached = isCached();

                // Path and score are read from the loaded ad once and reused for both the log line
                // and reportAdLoaded.
                final String path = AdHelpers.getPath(interstitial);
                final Double score = AdHelpers.getScore(interstitial);

                AdLogger.INSTANCE.info(
                        StringDecoder.jpegQuality(""),
                        getAdTag(BaseCallback.this, adapter) +
                                StringDecoder.jpegQuality("") + path +
                                StringDecoder.jpegQuality("") + score +
                                StringDecoder.jpegQuality("") + isCached +
                                StringDecoder.jpegQuality("") + StringDecoder.jpegQuality(isCached ? "" : "") + '.'
                );

                LoadedInterstitialAd adapter1 = new LoadedInterstitialAd(interstitial, adapter);

                // In the cached case the wrapped ad goes to showAd, and neither reportAdLoaded nor
                // callback.onSuccess is called.
                if (isCached) {
                    showAd(adapter, adapter1);
                    return;
                }

                // The cached argument is a literal false because this line is reached only when
                // isCached() returned false.
                reportAdLoaded(BaseCallback.this, adapter, path, score, false);

                callback.onSuccess(adapter1);
            }

            @Override
            public void onInterstitialFullCached() {
                final boolean isCached = isCached();

                final String path = AdHelpers.getPath(interstitial);
                final Double score = AdHelpers.getScore(interstitial);

                final String message = getAdTag(BaseCallback.this, adapter) +
                        StringDecoder.jpegQuality("") + path +
                        StringDecoder.jpegQuality("") + score +
                        StringDecoder.jpegQuality("") + isCached + StringDecoder.jpegQuality("");
                AdLogger.INSTANCE.info(StringDecoder.jpegQuality(""), message);
            }
        });
    }

    @Override
    public String getNetworkName() {
        // The network name is produced by StringDecoder.jpegQuality on every call rather than
        // stored in a field.
        return StringDecoder.jpegQuality("");
    }

    @Override
    public String getSdkVersion() {
        // The SDK version is likewise produced on each call by StringDecoder.jpegQuality.
        return StringDecoder.jpegQuality("");
    }

}
