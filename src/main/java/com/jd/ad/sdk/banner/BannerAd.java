/*
 * Loads, renders and reports a banner ad on top of BaseAdController. fetchAdData checks and fills
 * in the slot size, picks a layout type and passes the material to AdLoader with this object as
 * the callback. onAdLoaded then wraps the response in a FeedAdView and starts renderAsync. fetchAd
 * inflates that view, wraps it in a container frame that takes the old parent slot, and attaches a
 * WeakAdListener whose callbacks send render, exposure and interaction events back here. The
 * report methods stamp the shared adRequest with the current time, send timing deltas and, for
 * exposure and redirect clicks, tracking URLs; load callbacks, fetchAd and listener callbacks drop
 * work once destroyed is set.
 */
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.database.ReportManager;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.feed.FeedAdView;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdLayoutType;
import com.jd.ad.sdk.nativead2.AdSdkConfig;
import com.jd.ad.sdk.nativead2.AdSize;
import com.jd.ad.sdk.nativead2.AdViewEvents;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import app.adapter.list.bind.StringDecoder;

/**
 * 生成和管理横幅广告的实现类
 */
public class BannerAd extends BaseAdController implements AdSdkConfig.AdCallback {

  /**
   * 横幅广告实例
   */
  public FeedAdView adInstance;
  /**
   * Set by the listener's onAdRendered to the rendered view, returned by getAdView and cleared in
   * destroy.
   */
  public View adView;

  public BannerAd(Context context, JadPlacementParams params, JadListener listener) {
    super(context, params, listener);
  }

  /**
   * Returns null when no ad is loaded, and reportExposure passes that value on to sendUrls as is.
   */
  @Nullable
  private String[] getImpressionUrls() {
    return adInstance != null ? adInstance.getImpressionUrls() : null;
  }

  @Nullable
  private String[] getClickUrls() {
    return adInstance != null ? adInstance.getClickUrls() : null;
  }

  @Override
  public void showInContainer(
          @NonNull Context context,
          @Nullable ViewGroup container) throws Throwable {
    // Rendering requires a prior successful onAdLoaded; without one a Throwable is thrown instead.
    if (adInstance == null) {
      throw new Throwable(StringDecoder.jpegQuality(""));
    }
    adInstance.renderInto(context, container);
  }

  @Override
  public void destroy() {
    Logger.debug(StringDecoder.jpegQuality(""));
    // The base class is torn down first, then the view reference is dropped and the FeedAdView
    // released; adInstance is nulled only after release has run on it.
    super.destroy();
    adView = null;
    if (adInstance != null) {
      adInstance.release();
    }
    adInstance = null;
  }

  @Override
  public Constants.AdType getAdType() {
    return Constants.AdType.DefaultAdOption;
  }

  public Object getAdView() {
    return adView;
  }

  public void reportExposure() {
    // Stamps the end time on the shared request, then derives three elapsed times from it, against
    // getDuration(), the expire time and the last click time; for example, end 5000 and click time
    // 4200 give a clickDuration of 800.
    adRequest.setEndTime(System.currentTimeMillis());
    long duration = adRequest.getEndTime() - adRequest.getDuration();
    long expireDuration = adRequest.getEndTime() - adRequest.getExpireTime();
    long clickDuration = adRequest.getEndTime() - adRequest.getClickTime();
    EventReporter.reportAdEventFull(requestId,
            placementId,
            Constants.AdSlotInfo.MATERIAL,
            Constants.AdType.DefaultAdOption,
            displayMode,
            Constants.AdCode.EXPOSURE,
            adRequest.getPosition(),
            1,
            placementType,
            duration,
            expireDuration,
            clickDuration,
            0,
            100
           );

    // Impression tracking URLs are sent only here, after the event report.
    ReportManager.getInstance().sendUrls(getImpressionUrls());
  }

  /**
   * Uses the same timing as reportExposure, but reports BARE_EXPOSURE with -1 in place of
   * placementType and sends no URLs.
   */
  public void reportBareExposure() {
    adRequest.setEndTime(System.currentTimeMillis());
    long duration = adRequest.getEndTime() - adRequest.getDuration();
    long expireDuration = adRequest.getEndTime() - adRequest.getExpireTime();
    long clickDuration = adRequest.getEndTime() - adRequest.getClickTime();
    EventReporter.reportAdEventFull(requestId,
            placementId,
            Constants.AdSlotInfo.MATERIAL,
            Constants.AdType.DefaultAdOption,
            displayMode,
            Constants.AdCode.BARE_EXPOSURE,
            adRequest.getPosition(),
            1,
            -1,
            duration,
            expireDuration,
            clickDuration,
            0,
            100
           );
  }

  /**
   * 发送横幅广告请求
   */
  @Override
  public void fetchAdData(
          @NonNull Context context,
          @NonNull AdMaterial adMaterial) throws Throwable {
    Logger.debug(StringDecoder.jpegQuality(""));

    // 检查广告位大小是否符合条件（未设则按16:9计算）
    float height = adMaterial.getHeight();
    float width = adMaterial.getWidth();
    // Worked case: width 640 and height 0 give 720*640/1280 = 360, which is written back into the
    // material before validation.
    if (height <= 0) {
      height = 720f * width / 1280f;
      adMaterial.setHeight(height);
    }
    // Height can still be non-positive here only if width was non-positive; each failure path
    // dispatches -700 to the listener, reports a size error and stops.
    if (height <= 0 || width <= 0) {
      Logger.error(StringDecoder.jpegQuality("")
          + height + StringDecoder.jpegQuality("") + width
          + StringDecoder.jpegQuality(""));
      dispatchLoadFailed(-700,
          StringDecoder.jpegQuality(""));

      reportSizeError((int) width, (int) height);
      return;
    }

    AdSize size = AdSize.create(width, height);
    // An AdSize that is the INVALID instance, compared by reference, is treated as the same -700
    // size failure.
    if (AdSize.INVALID == size) {
      Logger.error(StringDecoder.jpegQuality(""));
      dispatchLoadFailed(-700,
          StringDecoder.jpegQuality(""));

      reportSizeError((int) width, (int) height);
      return;
    }

    adMaterial.setPrice(size.getWidth());
    adMaterial.setRatio(size.getHeight());

    // The layout type is chosen from the placement and the material's width and height; the check
    // that follows treats a displayMode of -1 as a size failure.
    setLayoutType(
            AdLayoutType.fromSize(placementId, adMaterial.getWidth(), adMaterial.getHeight()));

    if (displayMode == -1) {
      Logger.error(StringDecoder.jpegQuality(""));
      dispatchLoadFailed(-700,
          StringDecoder.jpegQuality(""));

      reportSizeError((int) width, (int) height);

      return;
    }
    // displayMode becomes the material's count before the request, and this object is passed to
    // AdLoader as the callback.
    adMaterial.setCount(displayMode);
    // 发起请求
    AdLoader.load(context, adMaterial, this, Constants.AdType.DefaultAdOption);
  }

  @Override
  public void onAdError(int errCode, String errMsg) {
    Logger.debug(StringDecoder.jpegQuality("")
        + placementId + StringDecoder.jpegQuality("") + errCode
        + StringDecoder.jpegQuality("") + errMsg);
    // Errors that arrive after destroy are dropped, so the listener hears nothing from a destroyed
    // ad.
    if (destroyed) {
      return;
    }
    dispatchLoadFailed(errCode, errMsg);
  }

  @Override
  public void onAdLoaded(AdResponse response, AdMaterial adMaterial) {
    // A response that arrives after destroy is not used; it is only reported with status 20041.
    if (destroyed) {
      EventReporter.reportAdStatus(adRequest.getUrl(),
          EventReporter.TYPE_OTHER, 20041, StringDecoder.jpegQuality(""));
      return;
    }
    adInstance = new FeedAdView(response);
    getEventTracker().trackAd(adInstance.getAdType());
    // Load success is dispatched before renderAsync starts rendering.
    dispatchLoadSuccess();

    renderAsync();
  }

  @Override
  public void fetchAd(
      @NonNull Context context) throws Throwable {
    Logger.debug(StringDecoder.jpegQuality("")
        + placementId);
    if (destroyed) {
      return;
    }

    // If called without a loaded ad, it reports 20042 and throws.
    if (adInstance == null) {
      EventReporter.reportAdStatus(adRequest.getUrl(),
          EventReporter.TYPE_OTHER, 20042, StringDecoder.jpegQuality(""));
      throw new Throwable(StringDecoder.jpegQuality(""));
    }
    // The listener holds this ad only weakly, so the reference handed to the view does not by
    // itself keep this ad reachable.
    adInstance.setAdListener(new WeakAdListener(this));

    View innerView = adInstance.inflateLayout(context, displayMode, adRequest);

    if (innerView != null) {
      // An inflated view that already has a parent is detached first, because an Android View can
      // have only one parent; the new container is then added to that same parent in its place.
      ViewGroup viewParent = (ViewGroup) innerView.getParent();
      if (viewParent != null) {
        viewParent.removeView(innerView);
      }
      FrameLayout containerView = adInstance.buildContainer(context);
      // A missing container, like a missing inflated view below, ends in render failure 20039,
      // which is both dispatched and reported.
      if (containerView == null) {
        dispatchRenderFailed(20039, StringDecoder.jpegQuality(""));
        EventReporter.reportAdStatus(adRequest.getUrl(),
            EventReporter.TYPE_OTHER, 20039, StringDecoder.jpegQuality(""));
        return;
      }
      containerView.addView(innerView);
      if (viewParent != null) {
        viewParent.addView(containerView);
      }
      // The container, not the inner view, becomes the ad view before the request data is bound.
      adInstance.setAdView(containerView);
      adInstance.bindAd(context, adRequest);
    } else {
      dispatchRenderFailed(20039, StringDecoder.jpegQuality(""));
      EventReporter.reportAdStatus(adRequest.getUrl(),
          EventReporter.TYPE_OTHER, 20039, StringDecoder.jpegQuality(""));
    }
  }

  /**
   * Stamps the show time, reports duration and expire deltas with the ResourceSize as JSON, then
   * sends the click tracking URLs; the listener calls it for redirecting interactions.
   */
  public void reportClick(ResourceSize rs, int clickDetail) {
    adRequest.setShowTime(System.currentTimeMillis());
    long duration = adRequest.getShowTime() - adRequest.getDuration();
    long expireDuration = adRequest.getShowTime() - adRequest.getExpireTime();
    EventReporter.reportAdEventWithExtra(requestId,
            placementId,
            Constants.AdSlotInfo.MATERIAL,
            Constants.AdType.DefaultAdOption,
            displayMode,
            adRequest.getPosition(),
            1,
            clickDetail,
            duration,
            expireDuration,
            0,
            100,
            rs.toJson()
           );

    ReportManager.getInstance().sendUrls(getClickUrls());
  }

  /**
   * Used for non-redirecting interactions; the click time stamped here is the reference for
   * clickDuration in later exposure reports, and no URLs are sent.
   */
  public void reportEvent(ResourceSize rs, int clickDetail) {
    adRequest.setClickTime(System.currentTimeMillis());


    long duration = adRequest.getClickTime() - adRequest.getDuration();
    long expireDuration = adRequest.getClickTime() - adRequest.getExpireTime();

    EventReporter.reportAdEventWithExtra(requestId,
            placementId,
            Constants.AdSlotInfo.MATERIAL,
            Constants.AdType.DefaultAdOption,
            displayMode,
            adRequest.getPosition(),
            1,
            clickDetail,
            duration,
            expireDuration,
            0,
            100,
            rs.toJson()
           );
  }

  /**
   * Reports error -700 and passes height ahead of width in the call, with displayMode last.
   */
  public void reportSizeError(int width, int height) {
    EventReporter.reportAdResult(requestId,
                                 EventReporter.EVENT_ERROR,
                                 -700,
                                 adRequest.getPosition(),
                                 placementId,
                                 Constants.AdSlotInfo.MATERIAL,
                                 Constants.AdType.DefaultAdOption,
                                 height,
                                 width,
                                 displayMode);
  }

  /**
   * Resolves the ad through a WeakReference on each callback and ignores events once it is
   * destroyed; four of the five callbacks also skip a cleared reference.
   */
  public class WeakAdListener implements AdViewEvents.AdEventListener {

    public WeakReference<BannerAd> listenerRef;

    public WeakAdListener(BannerAd ad) {
      this.listenerRef = new WeakReference<>(ad);
    }

    @Override
    public void onAdCompleted(View view, AdResponse response) {
      BannerAd bannerAd = listenerRef.get();
      if (bannerAd.destroyed) {
        return;
      }
      // A completed ad dispatches dismiss and then records a bare exposure.
      bannerAd.dispatchDismiss();
      bannerAd.reportBareExposure();
    }

    @Override
    public void onAdExposed(View view, AdResponse response, int placementType) {
      if (listenerRef != null && listenerRef.get() != null) {
        BannerAd bannerAd = listenerRef.get();
        if (bannerAd.destroyed) {
          return;
        }
        // Writes placementType on the enclosing BannerAd, and reportExposure then reads it into
        // its report.
        BannerAd.this.placementType = placementType;
        // Dispatches the click callback, then reports the exposure along with its impression URLs.
        bannerAd.dispatchClick();
        bannerAd.reportExposure();
      }
    }

    @Override
    public void onError(int errCode, String errMsg) {
      if (listenerRef != null && listenerRef.get() != null) {
        BannerAd bannerAd = listenerRef.get();
        if (bannerAd.destroyed) {
          return;
        }
        bannerAd.dispatchRenderFailed(errCode, errMsg);
      }
    }

    @Override
    public void onAdRendered(View view, AdResponse response) {
      if (listenerRef != null && listenerRef.get() != null) {
        BannerAd bannerAd = listenerRef.get();
        if (bannerAd.destroyed) {
          return;
        }
        // The rendered view is stored as adView before it is handed to the render-success
        // callback.
        bannerAd.adView = view;
        bannerAd.dispatchRenderSuccess(bannerAd.adView);
      }
    }

    @Override
    public void onAdInteracted(View view, AdResponse response, boolean isRedirect, ResourceSize rs,
        int clickDetail) {
      if (listenerRef != null && listenerRef.get() != null) {
        BannerAd bannerAd = listenerRef.get();
        if (bannerAd.destroyed) {
          return;
        }
        // Redirecting interactions report with click URLs and then dispatch exposure; other
        // interactions only record the click time through reportEvent.
        if (isRedirect) {
          bannerAd.reportClick(rs,clickDetail);
          bannerAd.dispatchExposure();
        } else {
          bannerAd.reportEvent(rs, clickDetail);
        }
      }
    }
  }
}
