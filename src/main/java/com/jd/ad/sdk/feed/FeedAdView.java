/*
 * Builds a feed ad view from an AdResponse and wires it to an AdEventListener. The expected order
 * is inflateLayout, then setAdView with the inflated root, then bindAd. inflateLayout inflates one
 * of six templates sized from the AdMaterial and may pick up a download button. bindAd fills in
 * the title, attaches click, close and attach-state listeners, and then starts the image load.
 * Only when the image arrives is the root wrapped in a transparent FrameLayout container and the
 * listener told; failures along the way go out as numbered errors both to the listener and to
 * EventReporter.
 */
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.R;
import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.DisplayUtils;
import com.jd.ad.sdk.device.IntentUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.UrlOpener;
import com.jd.ad.sdk.imageloader.ImageManager;
import com.jd.ad.sdk.imageoptions.AdTypes;
import com.jd.ad.sdk.imagetarget.ImageTarget;
import com.jd.ad.sdk.imagetransition.Transition2;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdInfo;
import com.jd.ad.sdk.model.AdMedia;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdLayoutType;
import com.jd.ad.sdk.nativead2.AdRenderer.AdEventListener;
import com.jd.ad.sdk.nativead2.BaseAdView;
import com.jd.ad.sdk.view.ViewTracker;

import java.util.List;

import app.adapter.list.bind.StringDecoder;

/**
 * The fields are written by inflateLayout, setAdView and bindAd and read back by the anonymous
 * listeners, which reach them through the static accessors below.
 */
public class FeedAdView extends BaseAdView implements AdViewBinder {

    /**
     * Must be set through setAdView before bindAd or renderInto; otherwise bindAd reports error
     * 20023 and renderInto throws.
     */
    public View adView;
    public ImageView adImage;
    /**
     * Assigned only in the LAYOUT_2 branch of inflateLayout, so it stays null (or keeps an earlier
     * value) for other templates; bindAd wires a click handler only when it is non-null.
     */
    public View downloadButton;
    public AdEventListener adListener;
    /**
     * Created lazily by addToContainer and then reused, being emptied on each reuse.
     */
    public ViewGroup container;
    /**
     * Started from onViewAttachedToWindow and reset by onAdClick and notifyAdAction.
     */
    public ViewTracker tracker = new ViewTracker();

    public FeedAdView(AdResponse adResponse) {
        super(adResponse);
    }

    /**
     * These static accessors take the instance explicitly so the anonymous listeners in bindAd and
     * loadImage can read fields through FeedAdView.this.
     */
    public static View getAdView(FeedAdView feedAdView) {
        return feedAdView.adView;
    }

    /**
     * resolveTitle, resolveDesc and resolveUrl have identical bodies that delegate to processUrl;
     * the name only reflects which AdInfo field the caller passes in.
     */
    public static String resolveTitle(FeedAdView feedAdView, String url) {
        return feedAdView.processUrl(url);
    }

    public static String resolveDesc(FeedAdView feedAdView, String url) {
        return feedAdView.processUrl(url);
    }

    public static ViewGroup getContainer(FeedAdView feedAdView) {
        return feedAdView.container;
    }

    public static ViewTracker getTracker(FeedAdView feedAdView) {
        return feedAdView.tracker;
    }

    public static ImageView getAdImage(FeedAdView feedAdView) {
        return feedAdView.adImage;
    }

    public static String resolveUrl(FeedAdView feedAdView, String url) {
        return feedAdView.processUrl(url);
    }

    /**
     * getAdData and getAdModel return the same field; onViewAttachedToWindow uses the first as a
     * null guard and the second to read the body.
     */
    public static AdResponse getAdData(FeedAdView feedAdView) {
        return feedAdView.adResponse;
    }

    public static AdResponse getAdModel(FeedAdView feedAdView) {
        return feedAdView.adResponse;
    }

    /**
     * Supplies the extra text for the error-20027 report in onImageFailed by delegating to
     * buildReportExtra.
     */
    public static String resolveAdText(FeedAdView feedAdView, AdMaterial adMaterial) {
        return feedAdView.buildReportExtra(adMaterial);
    }

    /**
     * 添加到根布局
     *
     * @param rootView 根布局
     */
    public static void attachTo(FeedAdView feedAdView, View rootView, Context appContext) {
        // Reached from onImageReady, so the container receives the root only after the image
        // drawable has been set.
        feedAdView.addToContainer(rootView, appContext);
    }

    /**
     * 预加载图片
     */
    public void preloadImage(Context context) {
        // Each guard returns silently without reporting anything, unlike loadImage, which reports
        // 20025 or 20026 for the same missing data.
        if (context == null) {
            return;
        }
        AdInfo adInfo = getFirstAdInfo(adResponse);
        if (adInfo == null) {
            return;
        }
        List<AdMedia> adMaterials = getMediaList(adInfo);
        if (adMaterials == null || adMaterials.isEmpty()) {
            return;
        }
        // Only the first media entry is used, and its getTitle value is the image source, the same
        // one loadImage later requests.
        AdMedia adMaterial = adMaterials.get(0);
        if (adMaterial==null||TextUtils.isEmpty(adMaterial.getTitle())) {
            return;
        }
        // Loads through the application context rather than the caller's context.
        ImageManager.with(context.getApplicationContext())
                .load(adMaterial.getTitle())
                .withType(AdTypes.IMAGE)
                .preload();
    }

    private FrameLayout createContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        // Transparent so that only the inflated ad layout shows through the wrapper.
        container.setBackgroundColor(Color.TRANSPARENT);
        return container;
    }

    /**
     * 销毁
     */
    @Override
    public void release() {
        // After this, bindAd reports 20024 and onViewAttachedToWindow skips tracking; renderInto
        // throws because adView is null. Listeners already attached keep the AdInfo they captured.
        adResponse = null;
        adView = null;
        adListener = null;
        container = null;
    }

    /**
     * 设置广告视图
     *
     * @param adView 广告视图
     */
    @Override
    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public View getRootView() {
        // Returns the same view passed to setAdView; onImageReady hands it to attachTo.
        return adView;
    }

    /**
     * 设置广告监听器
     *
     * @param adListener 广告监听器
     */
    @Override
    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public View inflateLayout(Context context,
                              int layoutType,
                              AdMaterial adMaterial) {
        View rootView;
        AdInfo adInfo = getFirstAdInfo(adResponse);
        // listPadding is the 8 dp inset used on every side of the templates; the width and height
        // come from the material and go through the same conversion.
        int listPadding = DisplayUtils.dpToPx(context, 8.0F);
        int layoutWidth = DisplayUtils.dpToPx(context, adMaterial.getWidth());
        int layoutHeight = DisplayUtils.dpToPx(context, adMaterial.getHeight());
        // Every branch inflates with a null parent, so the root has no layout params of its own
        // and they are set explicitly from the material's size.
        if (layoutType == AdLayoutType.LAYOUT_1.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp0, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
        } else if (layoutType == AdLayoutType.LAYOUT_2.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp1, null);
            // The button is shown only when the ad's package name equals the decoded constant; in
            // every other case it is set to GONE, including when adInfo is null.
            downloadButton = rootView.findViewById(R.id.jad_download);
            if (adInfo!=null) {
                String linkType=adInfo.getPackageName();

                if(StringDecoder.decode("").equals(linkType)){
                    downloadButton.setVisibility(View.VISIBLE);
                }
                else {
                    downloadButton.setVisibility(View.GONE);
                }
            }
            else {
                downloadButton.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
        } else if (layoutType == AdLayoutType.LAYOUT_3.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp2, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
        } else if (layoutType == AdLayoutType.LAYOUT_4.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp3, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
        } else if (layoutType == AdLayoutType.LAYOUT_5.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp4, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
            View rl_ad_image = rootView.findViewById(R.id.rl_ad_image);
            // The image area is the root height minus top and bottom padding, with its width 1.5
            // times that. For example, layoutHeight 200 px and listPadding 16 px give
            // realLayoutHeight 168, so the image is 252 by 168 px.
            float realLayoutHeight = layoutHeight - listPadding * 2;
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The cast truncates; 168 × 1.5 = 252.0 stays 252, but 101 × 1.5 = 151.5 becomes 151.
            imgParams.width = (int) (realLayoutHeight * 1.5f);
            imgParams.height = (int) realLayoutHeight;
            rl_ad_image.setLayoutParams(imgParams);
        } else if (layoutType == AdLayoutType.LAYOUT_6.getValue()) {
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp5, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            // Unlike the other branches, no padding is applied to this root; the image area still
            // uses the same height formula and 1.5 ratio as LAYOUT_5.
            rootView.setLayoutParams(layoutParams);
            View rl_ad_image = rootView.findViewById(R.id.rl_ad_image);
            float realLayoutHeight = layoutHeight - listPadding * 2;
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imgParams.width = (int) (realLayoutHeight * 1.5f);
            imgParams.height = (int) realLayoutHeight;
            rl_ad_image.setLayoutParams(imgParams);
        } else {
            // An unrecognised layout type falls back to the first template with the same sizing as
            // LAYOUT_1.
            rootView = LayoutInflater.from(context).inflate(R.layout.jad_feed_layout_tmp0, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = layoutWidth;
            layoutParams.height = layoutHeight;
            rootView.setPadding(listPadding, listPadding, listPadding, listPadding);
            rootView.setLayoutParams(layoutParams);
        }
        return rootView;
    }


    @Override
    public void renderInto(Context context, ViewGroup viewGroup) throws Throwable {
        // Logs and throws a checked Exception, so callers must handle Throwable before rendering.
        if (adView == null) {
            Logger.error(StringDecoder.decode(""));
            throw new Exception(StringDecoder.decode(""));
        }
        try {
            // A view can have only one parent; addView on a view that still has a parent throws
            // IllegalStateException, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clearing first leaves the target holding only this ad.
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;

        }
    }

    @Override
    public AdResponse getAdInfo() {
        return null;
    }

    @Override
    public void bindAd(Context context, AdMaterial adMaterial) {
        // Read before the checks, so every error report below carries the material's URL.
        final String reportUrl=adMaterial.getUrl();
        // Checks run in the order response (20024), first AdInfo (20025), then adView (20023);
        // each notifies the listener, reports with TYPE_OTHER and returns before any listener is
        // attached.
        if (adResponse == null) {
            notifyError(20024, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20024,StringDecoder.decode(""));
            return;
        }
        adMaterial.getCount();

        final AdInfo adInfo = getFirstAdInfo(adResponse);
        if (adInfo == null) {
            notifyError(20025, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20025,StringDecoder.decode(""));
            return;
        }
        if (adView == null) {
            notifyError(20023, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20023,StringDecoder.decode(""));
            return;
        }

        // 点击行为
        if (downloadButton != null) {
            // Starts the intent that IntentUtils builds from the app name, then reports action -1
            // through notifyAdAction.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(adInfo!=null){
                        context.startActivity(IntentUtils.createIntentForPackage(adInfo.getAppName()));
                        notifyAdAction(view, -1);
                    }
                }
            });
        }

        // The title and close ids are used without null checks, so every template passed through
        // setAdView must contain them.
        adImage = adView.findViewById(R.id.jad_image);
        TextView title = adView.findViewById(R.id.jad_title);
        title.setText(adInfo.getTitle());
        View closeButton = adView.findViewById(R.id.jad_close);
        // When isVisible is true the close button is hidden; otherwise clicking it detaches adView
        // from its parent and then calls onAdClick.
        if (adMaterial.isVisible()) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adView != null && adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    onAdClick(adView);
                }
            });
        }

        // The action codes are 1 when the deep link opened, 0 when the web view was used, and -1
        // when adInfo is null or the package name does not match. For example, a matching ad whose
        // deep link fails opens the processed click URL and still reports 0.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int action = 0;
                if (adInfo!=null) {
                    String linkType=adInfo.getPackageName();
                    if (StringDecoder.decode("").equals(linkType)) {
                        // The deep-link path needs a valid material and a non-empty landing URL;
                        // the processed click URL serves as the web fallback.
                        if (adMaterial!=null && adMaterial.isValid() && !TextUtils.isEmpty(adInfo.getLandingUrl())) {
                            String newLandingUrl=resolveUrl(FeedAdView.this,adInfo.getLandingUrl());
                            String fallbackUrl=resolveTitle(FeedAdView.this,adInfo.getClickUrl());
                            boolean isSuccess=UrlOpener.openDeepLink(context,newLandingUrl);
                            if (!isSuccess) {
                                UrlOpener.openWebView(context, fallbackUrl);
                            } else {
                                action = 1;
                            }
                        }
                        else {
                            String newUrl=resolveDesc(FeedAdView.this,adInfo.getClickUrl());
                            UrlOpener.openWebView(context, newUrl);
                        }
                    }
                    else {
                        action = -1;
                    }
                }
                else {
                    action = -1;
                }
                // Sent after every click whatever the outcome, and notifyAdAction resets the
                // tracker each time.
                notifyAdAction(getAdView(FeedAdView.this), action);
            }
        });
        // Tracking starts on every attach; a detach only logs and does not stop the tracker.
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (getAdData(FeedAdView.this) == null){
                    return;
                }
                //可视曝光监听
                getTracker(FeedAdView.this).track(getAdModel(FeedAdView.this).getBody(), Constants.AdType.DefaultAdOption.getDefault(), getContainer(FeedAdView.this), new ViewTracker.Callback() {
                    @Override
                    public void onFailed(ResourceSize adExposeEvent) {
                        notifyAdResult(getContainer(FeedAdView.this), false,adExposeEvent,3);
                    }

                    @Override
                    public void onVisibilityChanged(boolean isValid, ResourceSize adExposeEvent) {
                        //上报首次可视
                        notifyAdResult(getContainer(FeedAdView.this), false,adExposeEvent,0);
                    }

                    @Override
                    public void onDurationReached(long seconds, ResourceSize adExposeEvent, int repeats) {
                        //上报最终可视
                        notifyAdResult(getContainer(FeedAdView.this), true,adExposeEvent,repeats);
                    }
                });
            }
            @Override
            public void onViewDetachedFromWindow(View view) {
                Logger.error(StringDecoder.decode(""));
            }
        });

        // Called last, so the click and attach listeners are in place before the image arrives and
        // the container is built.
        loadImage(context, adInfo,adMaterial);
    }



    /**
     * 加载图片
     *
     * @param adInfo 广告
     */
    public void loadImage(Context context, AdInfo adInfo, final AdMaterial adMaterial) {
        // The null check is repeated here because loadImage is public and may be called without
        // bindAd.
        final String reportUrl=adMaterial.getUrl();
        if (adInfo == null) {
            notifyError(20025, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20025,StringDecoder.decode(""));
            return;
        }
        List<AdMedia> adMaterials = getMediaList(adInfo);
        // An empty list or a first entry without a title both end with error 20026, reported with
        // buildReportExtra text.
        if (adMaterials == null||adMaterials.size()==0) {
            notifyError(20026, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20026,buildReportExtra(adMaterial));
            return;
        }
        AdMedia material = adMaterials.get(0);
        if (material==null||TextUtils.isEmpty(material.getTitle())) {
            notifyError(20026, StringDecoder.decode(""));
            EventReporter.reportAdStatus(reportUrl,EventReporter.TYPE_OTHER,20026,buildReportExtra(adMaterial));
            return;
        }
        // Captured as final so the anonymous target can use it when the load completes.
        final Context appContext = context.getApplicationContext();
        ImageManager.with(context.getApplicationContext())
                .load(material.getTitle())
                .withType(AdTypes.IMAGE)
                .into(new ImageTarget<Drawable>() {
                    @Override
                    public void onImageReady(@NonNull Drawable resource, @Nullable Transition2<? super Drawable> transition) {
                        Logger.debug(StringDecoder.decode(""));
                        // Sets the drawable on adImage, which bindAd looked up, and only then
                        // builds the container around the root view.
                        getAdImage(FeedAdView.this).setImageDrawable(resource);
                        attachTo(FeedAdView.this, getRootView(), appContext);
                    }

                    @Override
                    public void onImageFailed(@Nullable Drawable errorDrawable) {
                        // On failure the container is never built, so the listener gets error
                        // 20027 and never receives onDismiss.
                        super.onImageFailed(errorDrawable);
                        Logger.debug(StringDecoder.decode(""));
                        notifyError(20027, StringDecoder.decode(""));
                        EventReporter.reportAdStatus(adMaterial.getUrl(),EventReporter.TYPE_OTHER,20027,resolveAdText(FeedAdView.this, adMaterial));
                    }

                    // Clearing requires no action because the ImageView keeps whatever drawable it
                    // already has.
                    @Override
                    public void onImageCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * 添加到容器中
     */
    private void addToContainer(View rootView, Context context) {
        // On reuse, emptying the container keeps it to a single child; a null rootView leaves it
        // empty, but the listener is still notified.
        if (container == null) {
            container = createContainer(context);
        } else {
            container.removeAllViews();
        }
        if (rootView != null) {
            container.addView(rootView);
        }
        onAdDismiss(container);
    }


    // Notifies the listener once the ad view has been placed in its container
    public void onAdDismiss(View view) {
        if (adListener != null) {
            adListener.onDismiss(view, null);
        }
    }

    // Called from the close button after the ad view has been removed
    public void onAdClick(View view) {
        tracker.reset();
        if (adListener != null) {
            adListener.onClick(view, null);
        }
    }

    /**
     * 广告操作
     */
    public void notifyAdAction(View view, int action) {
        // Resetting before notifying means every click outcome restarts exposure tracking.
        tracker.reset();
        if (adListener != null) {
            adListener.onAction(view, null, action);
        }
    }

    /**
     * 广告结果
     */
    public void notifyAdResult(View view, boolean isFinal, ResourceSize adExposeEvent,int repeats) {
        // isFinal is true only when called from onDurationReached.
        if (adListener != null) {
            adListener.onResult(view, null, isFinal,adExposeEvent,repeats);
        }
    }

    /**
     * 广告错误
     */
    public void notifyError(int code, String message) {
        // Does nothing without a listener; the EventReporter call that accompanies each error
        // still runs.
        if (adListener != null) {
            adListener.onError(code, message);
        }
    }

}
