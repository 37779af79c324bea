/*
 * Loads, caches and shows interstitial ads for numeric ad ids. load resolves an id to a placement
 * key and an ad unit id, requests an ad, and hands the result to handleAdLoaded, which either
 * shows it at once or caches it under that ad unit id. show looks up the same ad unit id and shows
 * a cached ad only after checking the permission, per-id limit, show count and minimum interval.
 * Callbacks reach the listener from setListener only while jpegQuality is true. show with ad_id 0
 * reuses captureSession, which only load sets, so load must run first for that form.
 */
package app.core.base.ads.interstitial;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bolts.Task;

import app.core.base.ads.interstitial.listener.InterstitialAdListener;
import app.core.base.ads.interstitial.model.Keys;
import app.core.base.ads.interstitial.record.AdShowRecorder;
import app.core.base.ads.interstitial.support.AdPlacements;
import app.core.base.ads.interstitial.support.InterstitialAdCache;
import app.AppContextHolder;
import app.adapter.list.bind.ads.config.BaseCallback;

import sdk.mediation.base.ad.AdRequestOptions;
import sdk.mediation.base.ad.InterstitialAd;
import sdk.mediation.base.callback.AdEventListener;
import sdk.mediation.base.callback.AdLoadListener;
import sdk.mediation.base.constant.AdType;
import sdk.mediation.base.entity.error.AdError;
import sdk.mediation.base.info.model.AdInfo;
import sdk.mediation.base.report.AdEventReporter;

public class StringDecoder {

    /**
     * Defaults to the application context from AppContextHolder; show counts are always read from
     * it, even when show is given another context.
     */
    public Context cameraManager;
    public InterstitialAdListener backgroundHandler;
    /**
     * Holds the id from the last load; show substitutes it for ad_id 0, and the load callback
     * reads it when the ad arrives, so a later load changes which id that callback records.
     */
    public int captureSession;
    /**
     * Gates every listener notification; load sets it from boolCode and show from its own flag, so
     * the later call wins for callbacks that fire afterwards.
     */
    public boolean jpegQuality = false;
    public String cameraDevice;

    public StringDecoder() {
        cameraManager = AppContextHolder.getContext();
    }

    public static void preload(Context context, int ad_id) {
        InterstitialAdCache.preload(context, ad_id);
    }

    /**
     * Finishes a load: a null ad reports failure, showNow shows the ad immediately, and otherwise
     * the ad is cached under placeId so a later show or hasCachedAd finds it.
     */
    public final void handleAdLoaded(
            final int ad_id,
            final String placeId,
            final InterstitialAd interstitialAd,
            final boolean showNow
    ) {
        if (interstitialAd == null) {
            if (backgroundHandler != null && jpegQuality) {
                backgroundHandler.onAdFailedToLoad(new AdError(app.adapter.list.bind.StringDecoder.decode(""), app.adapter.list.bind.StringDecoder.decode("")));
            }
            return;
        }

        if (showNow) {
            AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            // The event listener is attached before show() so onAdShown, which records the show
            // count and time, cannot be missed.
            interstitialAd.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdShown() {
                    AdShowRecorder.recordShow(cameraManager, ad_id + AdShowRecorder.KEY_SHOW_COUNT, ad_id + AdShowRecorder.KEY_LAST_SHOW_TIME);

                    if (backgroundHandler != null && jpegQuality) {
                        backgroundHandler.onAdShown();
                        backgroundHandler.onAdDisplayed(interstitialAd);
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissed() {
                    if (backgroundHandler != null && jpegQuality) {
                        backgroundHandler.onAdClosed();
                    }

                    // Clearing the listener before destroy keeps late events from touching a
                    // destroyed ad.
                    interstitialAd.setAdEventListener(null);
                    interstitialAd.destroy();
                }
            });

            interstitialAd.show();
        } else {
            InterstitialAdCache.put(placeId, interstitialAd);

            if (backgroundHandler != null && jpegQuality) {
                backgroundHandler.onAdLoaded();
            }
        }
    }

    public final String getPlacementKey(int ad_id) {
        String placeID;

        // Id 24 has a fixed placement key; every other id is looked up in AdPlacements.
        if (ad_id == 24) {
            placeID = app.adapter.list.bind.StringDecoder.decode("");
        } else {
            placeID = AdPlacements.getPlacementKey(ad_id);
        }

        return placeID;
    }

    public boolean hasCachedAd(int ad_id) {
        final String placeID = getPlacementKey(ad_id);

        // Same lookup chain as show, placement key then ad unit id then cache, so a true result
        // means show would find this ad; isReady receives null when nothing is cached.
        if (InterstitialAdCache.isReady(InterstitialAdCache.get(Keys.getInstance().getAdUnitId(placeID)))) {
            return true;
        }

        return false;
    }

    public void show(Context context, int ad_id, boolean jpegQuality) {
        // Passes an empty source, so show skips the AdEventReporter call.
        show("", context, ad_id, jpegQuality);
    }

    public void show(String source, Context context, int ad_id, boolean jpegQuality) {
        this.jpegQuality = jpegQuality;
        // A null context falls back to cameraManager; only if both are null does show return
        // without notifying anyone.
        final Context targetContext = context == null ? this.cameraManager : context;
        if (ad_id == 0) {
            ad_id = captureSession;
        }

        if (targetContext == null) {
            return;
        }

        final BaseCallback handlerSharedPrefs = BaseCallback.getInstance();

        // 不允许或没有广告则不显示
        if (!AdPlacements.isAllowed(targetContext, ad_id)) {
            if (backgroundHandler != null && jpegQuality) {
                backgroundHandler.onAdFailedToLoad(new AdError(app.adapter.list.bind.StringDecoder.decode(""), app.adapter.list.bind.StringDecoder.decode("")));
            }
            return;
        }

        // 获取广告配置
        int ad_frequency = handlerSharedPrefs.getLimit(ad_id);

        // 不显示广告
        if (ad_frequency == 0) {
            return;
        }

        // 展示次数已达配置值则不显示
        if (AdShowRecorder.getShowCount(this.cameraManager, ad_id + AdShowRecorder.KEY_SHOW_COUNT) >= ad_frequency) {
            return;
        }

        // 获取上次显示时间 (默认为0)
        long ad_timestamp = AdShowRecorder.getLong(targetContext, ad_id + AdShowRecorder.KEY_LAST_SHOW_TIME, 0L);
        long min_interval = BaseCallback.getInstance().getIntervalMillis(ad_id);

        // 距上次显示未超过间隔则不显示
        if (Math.abs(System.currentTimeMillis() - ad_timestamp) < min_interval) {
            return;
        }

        final String placeID = getPlacementKey(ad_id);
        final String adUnitId = Keys.getInstance().getAdUnitId(placeID);

        final InterstitialAd rewardedAd = InterstitialAdCache.get(adUnitId);

        if (!TextUtils.isEmpty(source)) {
            AdEventReporter.report(source, adUnitId, app.adapter.list.bind.StringDecoder.decode(""));
        }

        // 如有缓存广告则使用缓存
        if (InterstitialAdCache.isReady(rewardedAd)) {
            final int showAdId = ad_id;
            rewardedAd.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdShown() {
                    AdShowRecorder.recordShow(targetContext, showAdId + AdShowRecorder.KEY_SHOW_COUNT, showAdId + AdShowRecorder.KEY_LAST_SHOW_TIME);

                    if (backgroundHandler != null && jpegQuality) {
                        backgroundHandler.onAdShown();
                        backgroundHandler.onAdDisplayed(rewardedAd);
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissed() {
                    if (backgroundHandler != null && jpegQuality) {
                        backgroundHandler.onAdClosed();
                    }

                    rewardedAd.setAdEventListener(null);
                    rewardedAd.destroy();
                }
            });

            // 在主线程上展示广告
            if (Looper.myLooper() == Looper.getMainLooper()) {
                rewardedAd.show();
            } else {
                Task.call(() -> {
                    rewardedAd.show();

                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }

            AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            // Removing the entry keeps this ad object from being shown again or reported by
            // hasCachedAd.
            InterstitialAdCache.remove(adUnitId);
        } else {
            // Without a ready ad, nothing is shown; each known state gets its own tracking call,
            // and an ad in none of these states is not tracked.
            if (rewardedAd == null) {
                AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            }
            else if (rewardedAd.isLoading()) {
                AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            }
            else if (rewardedAd.isExpired()) {
                AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            }
            else if (rewardedAd.isShown()) {
                AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            }
        }
    }

    public void setListener(InterstitialAdListener handler) {
        backgroundHandler = handler;
    }

    public void load(int ad_id, boolean jpegQuality, boolean boolCode) {
        this.captureSession = ad_id;
        this.cameraDevice = getPlacementKey(ad_id);
        // The field takes boolCode while the jpegQuality parameter is kept for the callback below
        // as showNow, so one flag controls notifications and the other immediate display.
        this.jpegQuality = boolCode;

        final String placeId = Keys.getInstance().getAdUnitId(this.cameraDevice);
        final String ad_place_id = Keys.getInstance().getAdTag(this.cameraDevice);

        // 无广告id
        if (TextUtils.isEmpty(placeId)) {
            return;
        }

        // 不允许或没有广告则不显示
        if (!AdPlacements.isAllowed(this.cameraManager, ad_id)) {
            if (backgroundHandler != null && boolCode) {
                backgroundHandler.onAdFailedToLoad(new AdError(app.adapter.list.bind.StringDecoder.decode(""), app.adapter.list.bind.StringDecoder.decode("")));
            }
            return;
        }

        // 已有可用的缓存广告
        if (hasCachedAd(ad_id)) {
            AdTracker.getInstance().track(String.valueOf(ad_id), app.adapter.list.bind.StringDecoder.decode(""), null, null);
            if (backgroundHandler != null && boolCode) {
                backgroundHandler.onAdLoaded();
            }

            return;
        }

        final AdRequestOptions.Builder builder = new AdRequestOptions.Builder(AdType.INTERSTITIAL);

        builder.setPreload(true);

        final AdRequestOptions options = builder.build();

        // Built from the application context so the ad does not hold on to a shorter-lived
        // context.
        final InterstitialAd 广告请求结果监听器 = new InterstitialAd(
                cameraManager.getApplicationContext(),
                placeId,
                ad_place_id,
                options
        );

        // The listener must be set before load() so an early result is not lost.
        广告请求结果监听器.setLoadListener(new AdLoadListener() {
            /**
             * 广告加载完成
             *
             * @param ad 广告对象
             */
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad, boolean z) {
                // jpegQuality here is load's parameter, captured at call time, whereas
                // captureSession is read from the field when the callback fires.
                handleAdLoaded(captureSession, placeId, ad, jpegQuality);
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError error) {
                if (backgroundHandler != null && boolCode) {
                    backgroundHandler.onAdFailedToLoad(error);
                }
            }

            @Override
            public void onAdInfo(AdInfo info) {
            }

            @Override
            public void onAdSourceFailed(@NonNull AdError error, AdInfo info) {
            }
        });

        // 请求广告
        广告请求结果监听器.load();

        // 保存广告请求时间
        AdShowRecorder.saveRequestTime(cameraManager, ad_id + AdShowRecorder.KEY_REQUEST_TIME);
    }
}
