/*
 * Takes a banner ad from loaded material to an on-screen view and reports its lifecycle events.
 * fetchAdData checks the material size, maps it to an AdSize and layout type, and starts AdLoader
 * with this object as callback. onLoadSuccess wraps the result in an AdSource and calls
 * renderAsync, and fetchAd(Context) wraps the source's view in a container and renders it.
 * Renderer, binder and stats callbacks return early once the inherited destroyed flag is set, and
 * otherwise forward to BaseAdController dispatch methods and EventReporter. The ecpm and
 * auctionPrice fields are shared state: measureArea fills them after a lost bid, and reportShow,
 * reportWin, reportLoss and reportClick send them.
 */
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.DisplayUtils;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.device.JsonUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdLayoutType;
import com.jd.ad.sdk.render.AdRenderer;
import com.jd.ad.sdk.nativead2.AdSize;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.database.ReportManager;
import com.jd.ad.sdk.source.AdSource;
import com.jd.ad.sdk.source.AdSourceBinder;
import com.jd.ad.sdk.stats.AdStatsReporter;
import com.jd.ad.sdk.work.JadPlacementParams;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 横幅广告处理类.
 */

public class AdViewWrapper extends BaseAdController implements AdRenderer.AdCallback, AdSourceBinder.Callback, AdStatsReporter.Callback {
    /**
     * 广告数据.
     */
    public AdSource adSource;

    /**
     * 广告可见面积占比.
     */
    public int areaPercent = 0;

    /**
     * 广告源的 ecpm.
     */
    public int ecpm = 0;

    /**
     * 上报用的面积占比.
     */
    public int auctionPrice = 0;

    /**
     * 始化广告管理类.
     *
     * @param context  context
     * @param params   params
     * @param listener listener
     */
    public AdViewWrapper(Context context, @NonNull JadPlacementParams params, JadListener listener) {
        super(context, params, listener);
    }


    /**
     * 上报行为数据.
     */
    public void reportShow() {
        // 更新请求时序埋点上报endTime
        adRequest.setEndTime(System.currentTimeMillis());
        // Each interval is the freshly stamped end time minus a value stored on adRequest. With an
        // end time of 5000 and a stored click time of 4200, clickUsedTime is 800.
        long useTime = adRequest.getEndTime() - adRequest.getDuration();
        long adUsedTime = adRequest.getEndTime() - adRequest.getExpireTime();
        long clickUsedTime = adRequest.getEndTime() - adRequest.getClickTime();
        // Sent as event type CLICK with the current placementType, which onDrag sets from its y
        // argument just before calling here.
        EventReporter.reportAdEventFull(
                requestId,
                placementId,
                Constants.Creative.ID,
                Constants.AdType.BannerType,
                getAdTypeCode(),
                Constants.EventType.CLICK,
                adRequest.getPosition(),
                1,
                placementType,
                useTime,
                adUsedTime,
                clickUsedTime,
                ecpm,
                auctionPrice
        );
        // Click-track URLs come from adSource, and are null once destroy has cleared it.
        ReportManager.getInstance().sendUrls(getClickTrackUrls());
    }

    /**
     * 上报竞胜状态.
     */
    public void reportWin(ResourceSize resourceSize, int floorPrice) {

        String text = StringDecoder.decode("") + ecpm + StringDecoder.decode("") + auctionPrice;

        // reportWin measures both of its intervals from the show time it stamps here, not from the
        // end time.
        adRequest.setShowTime(System.currentTimeMillis());
        long useTime = adRequest.getShowTime() - adRequest.getDuration();
        long adUsedTime = adRequest.getShowTime() - adRequest.getExpireTime();

        // On a win, ecpm and auctionPrice still hold whatever the last measureArea left, or 0 if
        // it never ran.
        EventReporter.reportAdEventWithExtra(
                requestId,
                placementId,
                Constants.Creative.ID,
                Constants.AdType.BannerType,
                getAdTypeCode(),
                adRequest.getPosition(),
                1,
                floorPrice,
                useTime,
                adUsedTime,
                ecpm,
                auctionPrice,
                resourceSize.toJson()
        );
        // Exposure URLs are sent only on a win; reportLoss sends none.
        ReportManager.getInstance().sendUrls(getExposureUrls());
    }

    /**
     * 上报竞败状态.
     */
    public void reportLoss(ResourceSize resourceSize, int floorPrice) {
        String text = StringDecoder.decode("") + ecpm + StringDecoder.decode("") + auctionPrice;
        // The click time stamped here is what reportShow and reportClick later subtract to get
        // clickUsedTime.
        adRequest.setClickTime(System.currentTimeMillis());
        long useTime = adRequest.getClickTime() - adRequest.getDuration();
        long adUsedTime = adRequest.getClickTime() - adRequest.getExpireTime();
        // onBidResult runs this before measureArea, so the ecpm and auctionPrice sent here are the
        // values from before this loss is measured.
        EventReporter.reportAdEventWithExtra(
                requestId,
                placementId,
                Constants.Creative.ID,
                Constants.AdType.BannerType,
                getAdTypeCode(),
                adRequest.getPosition(),
                1,
                floorPrice,
                useTime,
                adUsedTime,
                ecpm,
                auctionPrice,
                resourceSize.toJson()
        );
    }

    private String[] getExposureUrls() {
        if (adSource != null) {
            return adSource.getExposureUrls();
        }
        return null;
    }

    /**
     * 上报事件数据.
     */
    public void reportClick() {
        // 更新请求时序埋点上报endTime
        adRequest.setEndTime(System.currentTimeMillis());
        // Uses the same timing scheme as reportShow: every interval is measured from the end time
        // stamped just above.
        long useTime = adRequest.getEndTime() - adRequest.getDuration();
        long adUsedTime = adRequest.getEndTime() - adRequest.getExpireTime();
        long clickUsedTime = adRequest.getEndTime() - adRequest.getClickTime();
        String text = StringDecoder.decode("") + ecpm + StringDecoder.decode("") + auctionPrice;

        // Sent as event type DISMISS, with -1 where reportShow passes placementType, and no
        // tracking URLs are sent.
        EventReporter.reportAdEventFull(
                requestId,
                placementId,
                Constants.Creative.ID,
                Constants.AdType.BannerType,
                getAdTypeCode(),
                Constants.EventType.DISMISS,
                adRequest.getPosition(),
                1,
                -1,
                useTime,
                adUsedTime,
                clickUsedTime,
                ecpm,
                auctionPrice
        );
    }


    @Override
    public AdStatsReporter createReporter(float interactiveRatio) {
        // Binding this object routes the reporter's callbacks, such as onRelease, back to this
        // class.
        AdStatsReporter adStatsReporter = new AdStatsReporter(interactiveRatio);
        adStatsReporter.bind(this);
        return adStatsReporter;
    }

    @Override
    public void onLoadSuccess(AdResponse adResponse, AdMaterial adMaterial) {
        // A load that finishes after destroy is reported with status 20041 and dropped, so the
        // listener never hears of it.
        if (destroyed) {
            EventReporter.reportAdStatus(adRequest.getUrl(), EventReporter.TYPE_OTHER, 20041, StringDecoder.decode(""));
            return;
        }

        // adSource must be set before rendering, because fetchAd(Context) throws when it is null.
        adSource = new AdSource(adResponse, adMaterial);
        // The event tracker gets the source's report info before listeners are told of success.
        getEventTracker().setSource(adSource.getReportInfo());
        dispatchLoadSuccess();

        renderAsync();
    }

    @Override
    public void onLoadError(int code, String message) {
        // The error is logged even after destroy, but the listener is only told while the ad is
        // still alive.
        Logger.error(StringDecoder.decode("") + placementId + StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("") + destroyed);
        if (destroyed) {
            return;
        }
        dispatchLoadFailed(code, message);
    }

    @Override
    public void fetchAd(int code, String msg) {
        if (destroyed) {
            return;
        }
        // A render error reported through this overload reaches the listener as a render failure.
        dispatchRenderFailed(code, msg);
    }

    @Override
    public void fetchAd(Context context) throws Throwable {
        if (destroyed) {
            return;
        }
        if (adSource == null) {
            // Status 20042 is reported before the throw, so the missing source is recorded even if
            // the caller swallows the Throwable.
            EventReporter.reportAdStatus(adRequest.getUrl(), EventReporter.TYPE_OTHER, 20042, StringDecoder.decode(""));
            throw new Throwable(StringDecoder.decode(""));
        }
        // Attaching this object lets the source deliver its view callbacks here.
        adSource.attach(this);
        View rawView = adSource.createView(context);
        if (rawView != null) {
            // A View can have only one parent, so the view is detached first; otherwise
            // container.addView would throw IllegalStateException.
            ViewGroup superView = ((ViewGroup) rawView.getParent());
            if (superView != null) {
                superView.removeView(rawView);
            }
            FrameLayout container = adSource.createLayout(context);
            // If no container is made, the view stays detached from its old parent and the render
            // fails with 20039.
            if (container == null) {
                dispatchRenderFailed(20039, StringDecoder.decode(""));
                EventReporter.reportAdStatus(adRequest.getUrl(), EventReporter.TYPE_OTHER, 20039, StringDecoder.decode(""));
                return;
            }
            container.addView(rawView);
            // The container takes the view's place in its old parent, appended through addView.
            if (superView != null) {
                superView.addView(container);
            }
            // The container is stored on the source before render runs.
            adSource.setLayout(container);
            adSource.render(context);
        } else {
            // A null view fails the render with the same code, 20039.
            dispatchRenderFailed(20039, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adRequest.getUrl(), EventReporter.TYPE_OTHER, 20039, StringDecoder.decode(""));
        }
    }

    private int getAdTypeCode() {
        return displayMode;
    }

    @Override
    public void showInContainer(Context context, ViewGroup container) throws Throwable {
        // A null container fails with IllegalArgumentException; a missing source fails with a
        // plain Throwable.
        if (container == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (adSource == null) {
            throw new Throwable(StringDecoder.decode(""));
        }
        adSource.showInContainer(context, container);
    }

    @Override
    public Constants.AdType getAdType() {
        return Constants.AdType.BannerType;
    }

    @Override
    public void onViewClick(View view) {
        if (destroyed) {
            return;
        }
        // This callback reaches the listener as a render success carrying the view.
        dispatchRenderSuccess(view);
    }

    @Override
    public void onClosed(View view) {
        if (destroyed) {
            return;
        }
        // The dismiss listener is only called for a non-null view, but reportClick runs either
        // way.
        if (view != null) {
            dispatchDismiss();
        }

        reportClick();
    }

    @Override
    public void onDrag(View view, int x, int y) {
        if (destroyed) {
            return;
        }
        // y is stored before reportShow because reportShow reads placementType; x is not used.
        placementType = y;
        reportShow();
        dispatchClick();
    }

    public void dispatchDismissEvent() {
        // Builds a JSON payload with the placement id, ad type and tolerate time, and reports it
        // as an error event with status 20044 under requestId.
        JSONObject dataJson = new JSONObject();
        JsonUtils.putJsonValue(dataJson, StringDecoder.decode(""), placementId);
        JsonUtils.putJsonValue(dataJson, StringDecoder.decode(""), Constants.AdType.BannerType);
        Float showTime = placementParams.getTolerateTime();
        JsonUtils.putJsonValue(dataJson, StringDecoder.decode(""), showTime);
        EventReporter.reportAdStatus(requestId, EventReporter.EVENT_ERROR, 20044, dataJson.toString());

    }

    @Override
    public void onAdShown() {
        if (destroyed) {
            return;
        }
        // The ad-shown callback reaches the listener as a dismiss dispatch.
        dispatchDismiss();
    }

    @Override
    public void onBidResult(View view, int x, boolean isWin, ResourceSize resourceSize, int floorPrice) {
        if (destroyed) {
            return;
        }
        // A win reports and dispatches exposure; a loss reports and then measures the visible area
        // for later reports.
        if (isWin) {
            reportWin(resourceSize, floorPrice);
            dispatchExposure();
        } else {
            reportLoss(resourceSize, floorPrice);
            measureArea();
        }
    }


    @Override
    public void fetchAdData(Context context, AdMaterial adMaterial) throws Throwable {
        float height = adMaterial.getHeight();
        float width = adMaterial.getWidth();
        // Any non-positive side stops loading with code -700; for example, width 320 and height 0
        // fail here.
        if (height <= 0 || width <= 0) {
            Logger.error(StringDecoder.decode("") + height + StringDecoder.decode("") + width + StringDecoder.decode(""));
            dispatchLoadFailed(-700, StringDecoder.decode(""));
            reportSizeError((int) width, (int) height);
            return;
        }
        // AdSize.of returns the INVALID instance for sizes it does not map, and that instance is
        // checked by identity.
        AdSize adSize = AdSize.of(width, height);
        if (AdSize.INVALID == adSize) {
            Logger.error(StringDecoder.decode(""));
            dispatchLoadFailed(-700, StringDecoder.decode(""));
            reportSizeError((int) width, (int) height);
            return;
        }
        // The mapped AdSize width is stored as the material price and its height as the ratio.
        adMaterial.setPrice(adSize.getWidth());
        adMaterial.setRatio(adSize.getHeight());
        setLayoutType(AdLayoutType.of(width, height));
        // This object is the loader callback, so the result comes back through onLoadSuccess or
        // onLoadError.
        AdLoader.load(context, adMaterial, this, Constants.AdType.BannerType);
    }


    private String[] getClickTrackUrls() {
        if (adSource != null) {
            return adSource.getClickTrackUrls();
        }
        return null;
    }

    @Override
    public void destroy() {
        // adSource is cleared after the base teardown, so the posted measure runnable and the URL
        // getters then see null.
        super.destroy();
        Logger.debug(StringDecoder.decode(""));
        adSource = null;
    }

    @Override
    public void onRelease() {
        // Nothing happens unless a reporter exists and is enabled; in that case status 20044 is
        // reported and the listener is notified.
        if (reporter != null && reporter.isEnabled()) {
            Logger.error(StringDecoder.decode(""));
            dispatchDismissEvent();

            notifyDismissed();
        }
    }

    private void measureArea() {
        try {
            if (adSource == null) {
                return;
            }
            if (adSource.getContainer() == null) {
                return;
            }
            // areaPercent is reset and ecpm is copied at once; the area itself is computed later,
            // when the container's message queue runs the posted task.
            areaPercent = 0;
            ecpm = adSource.getEcpm();
            // 测量广告面积占比
            adSource.getContainer().post(new Runnable() {
                @Override
                public void run() {
                    // The checks are repeated inside the task because destroy may clear adSource
                    // before it runs.
                    if (adSource == null) {
                        return;
                    }
                    if (adSource.getMaterial() == null) {
                        return;
                    }
                    if (adSource.getContainer() == null) {
                        return;
                    }
                    // 转成经典pixel
                    AdMaterial material = adSource.getMaterial();
                    // Material sizes are in dp and are converted to pixels so they can be compared
                    // with the container's measured pixel size.
                    float dpWidth = DisplayUtils.dpToPx(AppContext.getApplication(), material.getWidth());
                    float dpHeight = DisplayUtils.dpToPx(AppContext.getApplication(), material.getHeight());
                    // For example, 320x50 dp at density 2 gives 640x100 = 64000 px; a container
                    // measured at 640x50 = 32000 gives areaPercent 50.
                    int materialArea = (int) (dpWidth * dpHeight);
                    int containerArea = adSource.getContainer().getMeasuredWidth() * adSource.getContainer().getMeasuredHeight();
                    // A zero material area leaves areaPercent at 0, which avoids dividing by zero.
                    if (materialArea > 0) {
                        areaPercent = (100 * containerArea) / materialArea;
                    }

                    // The area percentage becomes auctionPrice, which the next report call sends.
                    auctionPrice = areaPercent;
                    String text = StringDecoder.decode("") + adSource.getEcpm() + StringDecoder.decode("") + auctionPrice;

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the post are caught here; errors inside the
            // posted task are not.
            Logger.error(e.getMessage());
        }
    }

    public void reportSizeError(int adWidth, int adHeight) {
        // Height is passed before width; the error code -700 matches the size failures in
        // fetchAdData.
        EventReporter.reportAdResult(
                requestId,
                EventReporter.EVENT_ERROR,
                -700,
                adRequest.getPosition(),
                placementId,
                Constants.Creative.ID,
                Constants.AdType.BannerType,
                adHeight,
                adWidth,
                displayMode
        );
    }
}
