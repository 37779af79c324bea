/*
 * Loads, renders and reports an interaction-type ad for one placement. fetchAdData checks the
 * material's size and starts a load through AdAttributes.load, passing this object as the
 * callback. onAdLoaded wraps the response in an InterstitialView held in adWrapper and calls
 * renderAsync; fetchAd then builds the ad view, nests it in the wrapper's frame layout and binds
 * it; showInContainer later hands display to the wrapper. User events return through onAdInteract,
 * onAdClose and onAdShown, which stamp times on adRequest, report durations through EventReporter
 * and pass URL lists to ReportManager.
 */
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.app.Constants.AdCode;
import com.jd.ad.sdk.app.Constants.AdSlotInfo;
import com.jd.ad.sdk.app.Constants.AdType;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.database.ReportManager;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.interstitial.AdCallbackHolder;
import com.jd.ad.sdk.interstitial.InterstitialView;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdAttributes;
import com.jd.ad.sdk.nativead2.AdEventListener;
import com.jd.ad.sdk.nativead2.AdLayoutType;
import com.jd.ad.sdk.nativead2.AdSdkConfig;
import com.jd.ad.sdk.nativead2.AdSize;
import com.jd.ad.sdk.work.JadPlacementParams;

import app.adapter.list.bind.StringDecoder;

/**
 * Acts as both the load callback and the view event listener, so one instance receives every stage
 * for its slot.
 */
public class BannerAdContainer extends BaseAdController
        implements AdSdkConfig.AdCallback, AdEventListener.Listener {

    /**
     * Null until onAdLoaded succeeds and again after destroy; fetchAd and showInContainer throw
     * while it is null.
     */
    public InterstitialView adWrapper;

    public BannerAdContainer(Context context, JadPlacementParams adSlot, JadListener adListener) {
        super(context, adSlot, adListener);
    }

    /**
     * Returns null when no ad is loaded, and that null is passed straight to sendUrls.
     */
    private String[] getExposureUrls() {
        return adWrapper != null ? adWrapper.getExposureUrls() : null;
    }

    private String[] getClickUrls() {
        return adWrapper != null ? adWrapper.getClickUrls() : null;
    }

    /**
     * The slot type sent in every report is the inherited displayMode.
     */
    private int getSlotType() {
        return displayMode;
    }

    @Override
    public void fetchAdData(Context context, AdMaterial adMaterial) throws Throwable {
        Logger.debug(StringDecoder.jpegQuality(""));
        float height = adMaterial.getHeight();
        float width = adMaterial.getWidth();
        // Both dimensions must be positive. For example, 320.7 by 0 fails with code -700, and
        // reportSizeError receives the truncated values w=320, h=0.
        if (height <= 0 || width <= 0) {
            Logger.error(StringDecoder.jpegQuality("")
                    + height + StringDecoder.jpegQuality("") + width
                    + StringDecoder.jpegQuality(""));
            dispatchLoadFailed(-700, StringDecoder.jpegQuality(""));
            reportSizeError((int) width, (int) height);
            return;
        }
        AdSize adSize = AdSize.of(width, height);
        // A positive size can still be rejected: AdSize.of returns the INVALID instance, which is
        // compared by identity.
        if (AdSize.INVALID == adSize) {
            Logger.error(StringDecoder.jpegQuality(""));
            dispatchLoadFailed(-700, StringDecoder.jpegQuality(""));
            reportSizeError((int) width, (int) height);
            return;
        }
        // The pixel width goes into the material through setPrice and the pixel height through
        // setRatio before the load reads the material.
        adMaterial.setPrice(adSize.getWidthPx());
        adMaterial.setRatio(adSize.getHeightPx());
        // The reporter is created from the layout type before loading, so later callbacks have a
        // reporter to use.
        createReporter(AdLayoutType.fromSize(width, height));
        AdAttributes.load(context, adMaterial, this, AdType.InteractionType);
    }

    @Override
    public void onAdError(int code, String msg) {
        // Render errors that arrive after destroy are dropped.
        if (destroyed) {
            return;
        }
        dispatchRenderFailed(code, msg);
    }

    @Override
    public void destroy() {
        Logger.debug(StringDecoder.jpegQuality(""));
        super.destroy();
        // Releasing and clearing the wrapper makes any later fetchAd or showInContainer call throw
        // instead of reusing a released view.
        if (adWrapper != null) {
            adWrapper.release();
        }
        adWrapper = null;
    }

    @Override
    public AdType getAdType() {
        return AdType.InteractionType;
    }

    public void reportExposure() {
        // Stamps the end time, then measures all three durations back from it. For example,
        // load=1000, show=1500, click=3000 and end=4000 give 3000, 2500 and 1000. The success code
        // is reported with placementType, which onAdInteract sets just before the call, and then
        // the exposure URLs are sent.
        adRequest.setEndTime(System.currentTimeMillis());
        long totalDuration = adRequest.getEndTime() - adRequest.getLoadTime();
        long showDuration = adRequest.getEndTime() - adRequest.getShowTime();
        long clickDuration = adRequest.getEndTime() - adRequest.getClickTime();
        EventReporter.reportAdEventFull(requestId, placementId,
                AdSlotInfo.DEFAULT,
                AdType.InteractionType,
                getSlotType(),
                AdCode.successCode,
                adRequest.getStatus(),
                1, placementType,
                totalDuration,
                showDuration,
                clickDuration,
                0, 100);
        ReportManager.getInstance().sendUrls(getExposureUrls());
    }

    public void reportExposureEnd() {
        // Uses the same timing as reportExposure, but reports failCode with a fixed -1 in place of
        // placementType and sends no URLs.
        adRequest.setEndTime(System.currentTimeMillis());
        long totalDuration = adRequest.getEndTime() - adRequest.getLoadTime();
        long showDuration = adRequest.getEndTime() - adRequest.getShowTime();
        long clickDuration = adRequest.getEndTime() - adRequest.getClickTime();
        EventReporter.reportAdEventFull(requestId, placementId,
                AdSlotInfo.DEFAULT,
                AdType.InteractionType,
                getSlotType(),
                AdCode.failCode,
                adRequest.getStatus(),
                1, -1,
                totalDuration,
                showDuration,
                clickDuration,
                0, 100);
    }

    @Override
    public void bindView(View view, AdResponse response) {
        // A render result for a destroyed controller is not dispatched.
        if (destroyed) {
            return;
        }
        dispatchRenderSuccess(view);
    }

    @Override
    public void showInContainer(Context context, ViewGroup container) throws Throwable {
        // Only works after a successful load; otherwise it throws before anything is shown.
        if (adWrapper == null) {
            throw new Throwable(StringDecoder.jpegQuality(""));
        }
        adWrapper.show(context, container);
    }

    public void reportDismiss(ResourceSize size, int type) {
        // The click-time stamp serves as the end point here; the size is sent as JSON, and type is
        // the close type from onAdClose.
        adRequest.setClickTime(System.currentTimeMillis());
        long totalDuration = adRequest.getClickTime() - adRequest.getLoadTime();
        long showDuration = adRequest.getClickTime() - adRequest.getShowTime();
        EventReporter.reportAdEventWithExtra(requestId, placementId,
                AdSlotInfo.DEFAULT,
                AdType.InteractionType,
                getSlotType(),
                adRequest.getStatus(),
                1,
                type,
                totalDuration,
                showDuration,
                0, 100,
                size.toJson());
    }

    @Override
    public void onLoadError(int code, String msg) {
        // The error is logged even after destroy; only the dispatch is skipped.
        Logger.debug(StringDecoder.jpegQuality("")
                + placementId + StringDecoder.jpegQuality("") + code
                + StringDecoder.jpegQuality("") + msg);
        if (destroyed) {
            return;
        }
        dispatchLoadFailed(code, msg);
    }

    @Override
    public void onAdLoaded(AdResponse response, AdMaterial material) {
        // A load that finishes after destroy is reported with status 20041 and dropped without
        // creating a wrapper.
        if (destroyed) {
            EventReporter.reportAdStatus(adRequest.getRequestId(),
                    EventReporter.TYPE_OTHER,
                    20041,
                    StringDecoder.jpegQuality(""));
            return;
        }
        adWrapper = new InterstitialView(response);
        // The tracker's type comes from the new wrapper, and load success is dispatched before
        // renderAsync is called.
        getEventTracker().setType(adWrapper.getReportType());
        dispatchLoadSuccess();
        renderAsync();
    }

    @Override
    public void onAdInteract(View view, AdResponse response, int interactType) {
        // The interact type is stored first so that reportExposure carries it in its report.
        placementType = interactType;
        reportExposure();
        dispatchClick();
    }

    @Override
    public void onAdClose(View view, AdResponse response, boolean isExposed, ResourceSize size, int closeType) {
        // An exposed close calls reportShow, which sends the click URLs, and then dispatches
        // exposure. Otherwise only reportDismiss runs.
        if (isExposed) {
            reportShow(size, closeType);
            dispatchExposure();
        } else {
            reportDismiss(size, closeType);
        }
    }

    @Override
    public void onAdShown(View view, AdResponse response) {
        // reportExposureEnd runs only when the wrapper reports itself dismissed; dispatchDismiss
        // runs in either case.
        if (adWrapper.isDismissed()) {
            reportExposureEnd();
        }
        dispatchDismiss();
    }

    @Override
    public void fetchAd(Context context) throws Throwable {
        Logger.debug(StringDecoder.jpegQuality("")
                + this);
        if (destroyed) {
            return;
        }
        // Building a view needs a loaded wrapper; without one, status 20042 is reported and a
        // Throwable is raised.
        if (adWrapper == null) {
            EventReporter.reportAdStatus(adRequest.getRequestId(),
                    EventReporter.TYPE_OTHER,
                    20042,
                    StringDecoder.jpegQuality(""));
            throw new Throwable(StringDecoder.jpegQuality(""));
        }
        // The holder is attached before the view is created, so this object is registered for its
        // callbacks.
        attachHolder(adWrapper);
        View view = adWrapper.createView(context, displayMode, adRequest);
        if (view != null) {
            // An Android view can have only one parent, so the view is detached before being added
            // to the layout. The layout is then added to the old parent, at the end of its
            // children.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            FrameLayout layout = adWrapper.buildLayout(context);
            // By this point the view has already been detached; a null layout ends rendering with
            // 20039, which is both dispatched and reported.
            if (layout == null) {
                dispatchRenderFailed(20039, StringDecoder.jpegQuality(""));
                EventReporter.reportAdStatus(adRequest.getRequestId(),
                        EventReporter.TYPE_OTHER,
                        20039,
                        StringDecoder.jpegQuality(""));
                return;
            }
            layout.addView(view);
            if (parent != null) {
                parent.addView(layout);
            }
            // The wrapper keeps the outer layout as its view and is then bound with the request
            // data.
            adWrapper.setView(layout);
            adWrapper.bind(context, adRequest);
        } else {
            // A null view from createView ends rendering with 20023.
            dispatchRenderFailed(20023, StringDecoder.jpegQuality(""));
            EventReporter.reportAdStatus(requestId,
                    EventReporter.TYPE_OTHER,
                    20023,
                    StringDecoder.jpegQuality(""));
        }
    }

    private void attachHolder(AdCallbackHolder holder) {
        // Registration happens for every holder, whatever its type.
        holder.register(this);
        // Only type 4 holders get a playback listener
        if (holder.getType() != 4) {
            return;
        }
        holder.setListener(new AdAttributes() {
            // Set on the first onVideoStart, so that start is logged once per listener.
            public boolean reported;

            @Override
            public void onVideoPrepare() {
                Logger.debug(StringDecoder.jpegQuality(""));
            }

            @Override
            public void onVideoProgress(long currentTime, long totalTime, String isAutoPlay, String isMute) {
                Logger.debug(StringDecoder.jpegQuality(""));
            }

            @Override
            public void onVideoPause(long currentTime, long totalTime, String isAutoPlay, String isMute) {
                Logger.debug(StringDecoder.jpegQuality(""));
            }

            @Override
            public void onVideoStart(long currentTime, long totalTime, String isAutoPlay, String isMute) {
                if (!reported) {
                    reported = true;
                    Logger.debug(StringDecoder.jpegQuality(""));
                }
            }

            @Override
            public void onVideoError(String code, String msg) {
                Logger.debug(StringDecoder.jpegQuality(""));
            }

            @Override
            public void onVideoComplete(long totalTime, String isAutoPlay, String isMute) {
                Logger.debug(StringDecoder.jpegQuality(""));
            }
        });
    }

    public void reportShow(ResourceSize size, int type) {
        // Durations are measured from load and from show to the new exposure stamp; the click
        // URLs, not the exposure URLs, are then sent.
        adRequest.setExposureTime(System.currentTimeMillis());
        long totalDuration = adRequest.getExposureTime() - adRequest.getLoadTime();
        long showDuration = adRequest.getExposureTime() - adRequest.getShowTime();
        EventReporter.reportAdEventWithExtra(requestId, placementId,
                AdSlotInfo.DEFAULT,
                AdType.InteractionType,
                getSlotType(),
                adRequest.getStatus(),
                1,
                type,
                totalDuration,
                showDuration,
                0, 100,
                size.toJson());
        ReportManager.getInstance().sendUrls(getClickUrls());
    }

    public void reportSizeError(int w, int h) {
        // Height is passed before width in this call, along with code -700 and displayMode.
        EventReporter.reportAdResult(requestId, EventReporter.EVENT_ERROR, -700, adRequest.getStatus(),
                placementId, AdSlotInfo.DEFAULT, AdType.InteractionType, h, w, displayMode);
    }
}
