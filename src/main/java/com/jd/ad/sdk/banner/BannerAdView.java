/*
 * Controls one banner ad from the size check to rendering and event reporting. fetchAdData checks
 * the material size and asks sdkConfig to load with this object as the callback. onAdLoaded builds
 * an AdRenderer from the response, dispatches load success and calls renderAsync. fetchAd needs
 * that renderer: it wraps the created view in a container and starts rendering. WeakCallback
 * receives the renderer's events and sends them to the dispatch and report methods, which compute
 * durations from timestamps kept on adRequest. Every entry point checks the destroyed flag, and
 * destroy releases and clears the renderer and view.
 */
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.database.ReportManager;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.MainThreadUtil;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdLayoutType;
import com.jd.ad.sdk.nativead2.AdSdkConfig;
import com.jd.ad.sdk.nativead2.AdSize;
import com.jd.ad.sdk.nativead2.AdViewEvents;
import com.jd.ad.sdk.render.AdRenderer;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import app.adapter.list.bind.StringDecoder;

/**
 * The type Banner ad view.
 *
 *   横幅广告控制器，通过 {@link AdRenderer} 渲染并上报展示、点击等事件。
 */
public class BannerAdView extends BaseAdController implements AdSdkConfig.AdCallback {

    /**
     * Created in onAdLoaded from the response; it is null before a load and after destroy, and
     * while null showInContainer and fetchAd throw and the URL getters return null.
     */
    public AdRenderer adRenderer;
    /**
     * Set by WeakCallback.onViewReady to the rendered view and cleared in destroy.
     */
    public View adView;

    /**
     * Upper bound in milliseconds (two minutes) for the elapsed time that allows the second load
     * in fetchAdData; it is static and non-final, so all instances share one value.
     */
    public static long maxDelayMillis = 120000L;

    /**
     * Lower bound in milliseconds (30 seconds) for the same second-load window.
     */
    public static long minDelayMillis = 30000L;

    /**
     * Instantiates a new Banner ad view.
     *
     * @param context       the context
     * @param placementId   the placement params
     * @param bannerEventListener the listener
     */
    public BannerAdView(Context context, JadPlacementParams placementId, JadListener bannerEventListener) {
        super(context, placementId, bannerEventListener);
    }

    public static long getMinDelay() {
        return minDelayMillis;
    }

    public static long getMaxDelay() {
        return maxDelayMillis;
    }

    /**
     * displayMode is sent as the ad type code in every event report.
     */
    private int getAdTypeCode() {
        return displayMode;
    }

    @Override
    public void showInContainer(Context context, ViewGroup container) throws Throwable {
        // showInContainer can only work after onAdLoaded has created the renderer.
        if (null == adRenderer) {
            throw new Throwable(StringDecoder.decode(""));
        }
        adRenderer.show(context, container);
    }

    /**
     * Stamps the exposure time, then measures back to the request, load and click timestamps; for
     * example request 1000, load 1500 and expose 4000 give requestCost 3000 and loadCost 2500. It
     * then sends the renderer's click URLs.
     */
    public void reportExposure(AdResponse adResponse) {
        adRequest.setExposeTime(System.currentTimeMillis());
        long requestCost = adRequest.getExposeTime() - adRequest.getRequestTime();
        long loadCost = adRequest.getExposeTime() - adRequest.getLoadTime();
        long showCost = adRequest.getExposeTime() - adRequest.getClickTime();
        EventReporter.reportAdEventFull(
                requestId,
                placementId,
                Constants.AdSource.DEFAULT,
                Constants.AdType.FeedType,
                getAdTypeCode(),
                Constants.EventAction.EXPOSURE,
                adRequest.getPlacementIndex(),
                1,
                placementType,
                requestCost,
                loadCost,
                showCost,
                0,
                100);
        ReportManager.getInstance().sendUrls(getClickUrls(adResponse));
    }

    @Override
    public void destroy() {
        // The parent teardown runs before the fields are cleared.
        super.destroy();
        Logger.debug(StringDecoder.decode(""));
        adView = null;
        sdkConfig = null;
        // The renderer is released before its reference is dropped; the null check covers destroy
        // being called before any ad loaded.
        if (null != adRenderer) {
            adRenderer.release();
        }

        adRenderer = null;
    }

    @Override
    public Constants.AdType getAdType() {
        return Constants.AdType.FeedType;
    }

    /**
     * Uses the same timing as reportExposure but reports a CLICK action, passes -1 where
     * reportExposure passes placementType, and sends no URLs.
     */
    public void reportClick() {
        adRequest.setExposeTime(System.currentTimeMillis());
        long requestCost = adRequest.getExposeTime() - adRequest.getRequestTime();
        long loadCost = adRequest.getExposeTime() - adRequest.getLoadTime();
        long showCost = adRequest.getExposeTime() - adRequest.getClickTime();
        EventReporter.reportAdEventFull(
                requestId,
                placementId,
                Constants.AdSource.DEFAULT,
                Constants.AdType.FeedType,
                getAdTypeCode(),
                Constants.EventAction.CLICK,
                adRequest.getPlacementIndex(),
                1,
                -1,
                requestCost,
                loadCost,
                showCost,
                0,
                100);
    }

    @Override
    public void fetchAdData(final Context context, final AdMaterial adMaterial) throws Throwable {
        float height = adMaterial.getHeight();
        float width = adMaterial.getWidth();


        // Both sides must be positive; zero or a negative value fails the load with -700 and
        // reports the size, cast to int and so truncated toward zero.
        if (height <= 0 || width <= 0) {
            Logger.error(StringDecoder.decode("") + height + StringDecoder.decode("") + width + StringDecoder.decode(""));
            dispatchLoadFailed(-700, StringDecoder.decode(""));
            reportSizeError((int)width, (int)height);
            return;
        }

        // AdSize.create signals a size it rejects with the INVALID instance, which is checked by
        // identity.
        final AdSize adSize = AdSize.create(width, height);
        // 尺寸不合法时不展示
        if (AdSize.INVALID == adSize) {
            Logger.error(StringDecoder.decode(""));
            dispatchLoadFailed(-700, StringDecoder.decode(""));
            reportSizeError((int)width, (int)height);
            return;
        }
        adMaterial.setPrice((float)adSize.getWidth());
        adMaterial.setRatio((float)adSize.getRatio());
        // The layout type comes from the raw material width and height, not from the normalized
        // adSize.
        setLayoutType(AdLayoutType.fromSize(width, height));

        // The first load uses index 0. The delayed task below can issue a second load with index 1
        // through the same callback.
        adMaterial.setIndex(0);
        sdkConfig.load(context, adMaterial, BannerAdView.this, Constants.AdType.FeedType);
        // 500ms 后若耗时处于区间内，则再次加载
        MainThreadUtil.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Both bounds are inclusive: an elapsed time of 45000 triggers the load with index
                // 1, while 10000 or 130000 does not.
                if (adRequest.getElapsedTime() >= getMinDelay() && adRequest.getElapsedTime() <= getMaxDelay() ) {
                    adMaterial.setIndex(1);
                    sdkConfig.load(context, adMaterial, BannerAdView.this, Constants.AdType.FeedType);
                }
            }
        }, 500);
    }

    /**
     * Stamps the display time, computes request and load durations, and attaches the render mode
     * and the size as JSON; no URLs are sent here.
     */
    public void reportDisplay(AdResponse adResponse, final ResourceSize adSize, int mode) {
        adRequest.setDisplayTime(System.currentTimeMillis());
        long requestCost = adRequest.getDisplayTime() - adRequest.getRequestTime();
        long loadCost = adRequest.getDisplayTime() - adRequest.getLoadTime();
        EventReporter.reportAdEventWithExtra(
                requestId,
                placementId,
                Constants.AdSource.DEFAULT,
                Constants.AdType.FeedType,
                getAdTypeCode(),
                adRequest.getPlacementIndex(),
                1,
                mode,
                requestCost,
                loadCost,
                0,
                100,
                adSize.toJson());
    }

    /**
     * Returns null when no renderer exists, for example after destroy.
     */
    private String[] getTrackingUrls(AdResponse adResponse) {
        return null != adRenderer ? adRenderer.getTrackingUrls(adResponse) : null;
    }

    private String[] getClickUrls(AdResponse adResponse) {
        return null != adRenderer ? adRenderer.getClickUrls(adResponse) : null;
    }

    // ============================== AdCallback 实现 ==============================

    @Override
    public void onError(int errorCode, String errorMsg) {
        // A load error that arrives after destroy is dropped without notifying the listener.
        if(destroyed){
            return;
        }
        Logger.debug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
        dispatchLoadFailed(errorCode, errorMsg);
    }

    @Override
    public void onAdLoaded(AdResponse adResponse, AdMaterial adMaterial) {
        // A load that finishes after destroy is reported with status 20041 and discarded, so no
        // renderer is created.
        if(destroyed){
            EventReporter.reportAdStatus(adRequest.getRequestId(), EventReporter.TYPE_OTHER, 20041, StringDecoder.decode(""));
            return;
        }
        // Replaces any earlier renderer. The renderer and the tracker's response are set before
        // dispatchLoadSuccess and renderAsync run.
        adRenderer = new AdRenderer(adResponse);
        getEventTracker().setAdResponse(AdResponse.getFirstValue(adResponse));

        dispatchLoadSuccess();

        renderAsync();
    }

    @Override
    public void fetchAd(Context context) throws Throwable {
        if (destroyed) {
            return;
        }
        // fetchAd requires onAdLoaded to have run first; otherwise it reports status 20042 and
        // throws.
        if (null == adRenderer) {
            // 逻辑错误
            EventReporter.reportAdStatus(adRequest.getRequestId(), EventReporter.TYPE_OTHER, 20042, StringDecoder.decode(""));
            throw new Throwable(StringDecoder.decode(""));
        }
        //设置回调
        adRenderer.setCallback(new WeakCallback(BannerAdView.this));

        // A null view is reported as a render failure with code 20039 and nothing is attached.
        final View v = adRenderer.createView(context, displayMode, adRequest);
        if (v == null) {
            dispatchRenderFailed(20039, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adRequest.getRequestId(), EventReporter.TYPE_OTHER, 20039, StringDecoder.decode(""));
        } else {
            // An Android view can have only one parent, so the view is detached before going into
            // the container. The container then takes the view's old place under adParent.
            final ViewGroup adParent = (ViewGroup) v.getParent();
            if (adParent != null) {
                adParent.removeView(v);
            }

            // 创建外层容器并放入广告视图
            final FrameLayout container = adRenderer.createContainer(context);
            if (null == container) {
                // 逻辑错误
                dispatchRenderFailed(20039, StringDecoder.decode(""));
                EventReporter.reportAdStatus(adRequest.getRequestId(), EventReporter.TYPE_OTHER, 20039, StringDecoder.decode(""));
                return;
            }
            container.addView(v);

            if (null != adParent) {
                adParent.addView(container);
            }

            // The container is bound before rendering starts, so rendering works on the wrapped
            // view.
            adRenderer.bindContainer(container);
            adRenderer.startRendering(context, adRequest);
        }
    }

    /**
     * The click time stamped here is the clickTime that later gives showCost in reportExposure and
     * reportClick. This method also sends the renderer's tracking URLs.
     */
    public void reportClickEvent(AdResponse adResponse, ResourceSize adSize, int mode) {
        adRequest.setClickTime(System.currentTimeMillis());
        long requestCost = adRequest.getClickTime() - adRequest.getRequestTime();
        long loadCost = adRequest.getClickTime() - adRequest.getLoadTime();
        EventReporter.reportAdEventWithExtra(
                requestId,
                placementId,
                Constants.AdSource.DEFAULT,
                Constants.AdType.FeedType,
                getAdTypeCode(),
                adRequest.getPlacementIndex(),
                1,
                mode,
                requestCost,
                loadCost,
                0,
                100,
                adSize.toJson());
        ReportManager.getInstance().sendUrls(getTrackingUrls(adResponse));
    }

    /**
     * Reports a -700 error result, passing height before width.
     */
    public void reportSizeError(int width, int height) {
        EventReporter.reportAdResult(requestId, EventReporter.EVENT_ERROR, -700, adRequest.getPlacementIndex(), placementId, Constants.AdSource.DEFAULT, Constants.AdType.FeedType, height, width, displayMode);
    }

    /**
     * Every handler resolves the weak reference and does nothing if the controller was collected
     * or destroyed.
     */
    public class WeakCallback implements AdViewEvents.AdEventListener {

        public WeakReference<BannerAdView> adRef;

        public WeakCallback(BannerAdView bannerAdView) {
            adRef = new WeakReference<>(bannerAdView);
        }


        @Override
        public void onAdClicked(View view, AdResponse adResponse) {
            if (null != adRef && null != adRef.get()) {
                final BannerAdView adView = adRef.get();
                if (adView.destroyed) {
                    return;
                }

                // A click is reported first, and dispatchDismiss is then sent to the listener.
                adView.reportClick();

                adView.dispatchDismiss();
            }
        }

        @Override
        public void onViewReady(View adView, AdResponse adResponse) {
            if (null != adRef && null != adRef.get()) {
                final BannerAdView bannerAdView = adRef.get();
                if (bannerAdView.destroyed) {
                    return;
                }

                // The rendered view is stored before render success is dispatched.
                bannerAdView.adView = adView;

                bannerAdView.dispatchRenderSuccess(adView);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (null != adRef && null != adRef.get()) {
                final BannerAdView adView = adRef.get();
                if (adView.destroyed) {
                    return;
                }

                adView.dispatchRenderFailed(errorCode, errorMsg);
            }
        }

        @Override
        public void onDisplayResult(View container, AdResponse info, boolean isClicked, ResourceSize adSize, int mode) {
            if (null != adRef && null != adRef.get()) {
                final BannerAdView adView = adRef.get();
                if (adView.destroyed) {
                    return;
                }
                // isClicked selects the path: the click report, which also sends tracking URLs,
                // plus dispatchExposure, or else the plain display report.
                if (isClicked) {
                    adView.reportClickEvent(info, adSize, mode);
                    adView.dispatchExposure();
                } else {
                    adView.reportDisplay(info, adSize, mode);
                }
            }
        }

        @Override
        public void onExposed(View container, AdResponse info, int exposeType) {
            if (null != adRef && null != adRef.get()) {
                final BannerAdView adView = adRef.get();
                if (adView.destroyed) {
                    return;
                }
                // The exposure type is stored as placementType before reportExposure, which sends
                // it in its report.
                BannerAdView.this.placementType = exposeType;
                adView.dispatchClick();
                //上报曝光
                adView.reportExposure(info);
            }
        }
    }
}
