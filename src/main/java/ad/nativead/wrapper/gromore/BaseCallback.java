package ad.nativead.wrapper.gromore;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import lib.common.text.codec.StringUtils;

import rt.Layer;
import rt.jvm.functions.Callback2;
import rt.jvm.internal.Checks;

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
        GMInterstitialFullAd ad = interstitialAd;

        if (ad != null) {
            ad.destroy();
        }

        interstitialAd = null;
    }

    @Override
    public ResolvedSlot resolveAdSlot(Callback2<Layer> layer) {
        Checks.checkNotNull(layer, StringUtils.jpegQuality(""));
        return AdHelpers.config(layer);
    }

    @Override
    public void loadInterstitial(
            Activity activity,
            InterstitialFullAdapter adapter,
            ResultCallback<BaseSplashAd> callback) {

        Checks.checkNotNull(activity, StringUtils.jpegQuality(""));
        Checks.checkNotNull(adapter, StringUtils.jpegQuality(""));
        Checks.checkNotNull(callback, StringUtils.jpegQuality(""));

        GMInterstitialFullAd interstitial = new GMInterstitialFullAd(
                activity,
                adapter.getName()
        );

        interstitialAd = interstitial;

        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder();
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
                Checks.checkNotNull(adError, StringUtils.jpegQuality(""));

                boolean isCached = isCached();

                AdLogger.warn$default(
                        AdLogger.INSTANCE,
                        StringUtils.jpegQuality(""),
                        getAdTag(BaseCallback.this, adapter) +
                                StringUtils.jpegQuality("") + isCached +
                                StringUtils.jpegQuality("") + StringUtils.jpegQuality(isCached ? "" : "") + StringUtils.jpegQuality("") +
                                adError + '.',
                        null, 4, null
                );

                if (isCached) return;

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

                final String path = AdHelpers.getPath(interstitial);
                final Double score = AdHelpers.getScore(interstitial);

                AdLogger.INSTANCE.info(
                        StringUtils.jpegQuality(""),
                        getAdTag(BaseCallback.this, adapter) +
                                StringUtils.jpegQuality("") + path +
                                StringUtils.jpegQuality("") + score +
                                StringUtils.jpegQuality("") + isCached +
                                StringUtils.jpegQuality("") + StringUtils.jpegQuality(isCached ? "" : "") + '.'
                );

                LoadedInterstitialAd adapter1 = new LoadedInterstitialAd(interstitial, adapter);

                if (isCached) {
                    showAd(adapter, adapter1);
                    return;
                }

                reportAdLoaded(BaseCallback.this, adapter, path, score, false);

                callback.onSuccess(adapter1);
            }

            @Override
            public void onInterstitialFullCached() {
                final boolean isCached = isCached();

                final String path = AdHelpers.getPath(interstitial);
                final Double score = AdHelpers.getScore(interstitial);

                final String message = getAdTag(BaseCallback.this, adapter) +
                        StringUtils.jpegQuality("") + path +
                        StringUtils.jpegQuality("") + score +
                        StringUtils.jpegQuality("") + isCached + StringUtils.jpegQuality("");
                AdLogger.INSTANCE.info(StringUtils.jpegQuality(""), message);
            }
        });
    }

    @Override
    public String getNetworkName() {
        return StringUtils.jpegQuality("");
    }

    @Override
    public String getSdkVersion() {
        return StringUtils.jpegQuality("");
    }

}
