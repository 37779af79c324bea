/*
 * Shows an interstitial ad as a dialog holding one image taken from the first ad of the first
 * creative in an AdResponse. The expected order is createView, then setView to store the layout,
 * then bind to store the material, wire the close and image clicks and start the image load, then
 * show on the main thread with a live Activity. The dialog, the dismissed flag, the listener and
 * the impression tracker are shared by the click, show and dismiss callbacks. All outcomes reach
 * the host through the null-checked notify methods, and errors are also sent to EventReporter with
 * the material URL and a numeric code.
 */
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.R;
import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.DisplayUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.UrlOpener;
import com.jd.ad.sdk.image.ImageAction;
import com.jd.ad.sdk.image.ImageManager;
import com.jd.ad.sdk.imagetarget.ImageTarget;
import com.jd.ad.sdk.transition.Transition2;
import com.jd.ad.sdk.imagecache.AdTypes;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.material.ResourceSize;
import com.jd.ad.sdk.model.AdInfo2;
import com.jd.ad.sdk.model.AdMedia;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.nativead2.AdAttributes;
import com.jd.ad.sdk.nativead2.AdEvents;
import com.jd.ad.sdk.nativead2.BaseAdView;
import com.jd.ad.sdk.view.ViewTracker;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

/**
 * 插屏广告View，以弹窗形式展示广告图片
 */
public class InterstitialView extends BaseAdView implements AdCallbackHolder {

    /**
     * Inflated layout stored by setView; bind and show both refuse to proceed while it is null,
     * and release clears it.
     */
    public View contentView;

    public AdEvents.AdEventListener listener;

    /**
     * Started when the dialog becomes visible and reset by notifyClose and notifyDismiss, so
     * tracking stops on either way of closing.
     */
    public ViewTracker impressionTracker = new ViewTracker();

    /**
     * Set to true when the close button dismisses the dialog and to false when an image click
     * dismisses it, which lets isDismissed tell the two apart afterwards.
     */
    public boolean dismissed = false;

    /**
     * Assigned by bind only after its checks pass; show throws while it is null and reads the
     * window size from it.
     */
    public AdMaterial adConfig;

    /**
     * Looked up in bind, so show dereferences it and needs bind to have run first.
     */
    public ImageView imageView;

    /**
     * Created by show; the click listeners read it when clicked, so a click that happens before
     * show does nothing.
     */
    public Dialog dialog;

    public InterstitialView(AdResponse adResponse) {
        super(adResponse);
    }

    @Nullable
    private AdInfo2 findCreative() {  //获取第一个创意
        if (adResponse == null
                || adResponse.getData() == null
                || adResponse.getData().getCreatives() == null
                || adResponse.getData().getCreatives().isEmpty()
                || adResponse.getData().getCreatives().get(0).getGroup() == null
                || adResponse.getData().getCreatives().get(0).getGroup().getAds() == null
                || adResponse.getData().getCreatives().get(0).getGroup().getAds().isEmpty()
        ) {
            return null;
        }
        return adResponse.getData().getCreatives().get(0).getGroup().getAds().get(0);
    }

    @Override
    public void release() {
        adResponse = null;
        contentView = null;
        listener = null;
    }

    @Override
    public AdResponse getAdResponse() {
        return null;
    }

    @Override
    public void setAttributes2(AdAttributes attributes) {

    }

    /**
     * 展示广告View
     */
    @Override
    public void show(@NonNull final Context context, @NonNull ViewGroup container) throws Throwable {
        // A Dialog needs an Activity window, so a non-Activity or finishing context is rejected
        // with a logged exception.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Logger.error(StringDecoder.decode(""));
            throw new Exception(StringDecoder.decode(""));
        }

        // Comparing loopers makes sure the dialog is built on the UI thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Logger.error(StringDecoder.decode(""));
            throw new Exception(StringDecoder.decode(""));
        }

        // adConfig comes from bind and contentView from setView, so both calls must come before
        // show.
        if (adConfig == null || contentView == null) {
            Logger.error(StringDecoder.decode(""));
            throw new Exception(StringDecoder.decode(""));
        }

        dialog = new Dialog(context, R.style.jad_native_insert_dialog);
        // Because the dialog is not cancelable, the back key does not close it; only the listeners
        // below call dismiss.
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        // Impressions are tracked only once the window is visible. The tracker callbacks map to
        // notifyAction: a tick sends perspective true with its temperature, a render sends check 0
        // and a finish sends check 3.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (adResponse == null) {
                    return;
                }
                impressionTracker.track(
                        adResponse.getBody(),
                        Constants.AdType.InteractionType.getValue(),
                        contentView,
                        new ViewTracker.Callback() {
                            @Override
                            public void onTick(long timeToLive, ResourceSize rect, int temperature) {
                                notifyAction(null, true, rect, temperature);
                            }

                            @Override
                            public void onRender(boolean rendered, ResourceSize sizes) {
                                notifyAction(null, false, sizes, 0);
                            }

                            @Override
                            public void onFinish(ResourceSize sizes) {
                                notifyAction(null, false, sizes, 3);
                            }
                        });
            }
        });
        // Every dismissal, from either button, arrives here; after an image click the listener
        // therefore gets onClose first and then onDismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss(null);
            }
        });

        View button = contentView.findViewById(R.id.jad_close);
        Logger.debug(StringDecoder.decode(""));
        // This replaces the close listener that bind installed, so after show a close click
        // dismisses the dialog without checking the owner Activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dismissed = true;
                    dialog.dismiss();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissType stays -1 when there is no creative or the package name does not
                // match the decoded string. It becomes 1 when the deep link opens and 0 when the
                // web view is used.
                int dismissType = -1;
                AdInfo2 creative = findCreative();
                if (creative != null) {
                    String packageName = creative.getPackageName();
                    if (StringDecoder.decode("").equals(packageName)) {
                        if (adConfig != null
                                && adConfig.isValid()
                                && !TextUtils.isEmpty(creative.getLandingUrl())
                        ) {
                            // The landing URL is tried as a deep link, and the click URL is the
                            // web fallback; both go through resolveUrl first.
                            String deepLink = resolveUrl(creative.getLandingUrl());
                            String url = resolveUrl(creative.getClickUrl());
                            dismissType = 1;
                            // If openDeepLink returns false, the code falls back to the web view
                            // and changes the code from 1 to 0.
                            if (!UrlOpener.openDeepLink(context, deepLink)) {
                                dismissType = 0;
                                UrlOpener.openWebView(context, url);
                            }
                        } else {
                            dismissType = 0;
                            String url = resolveUrl(creative.getClickUrl());
                            UrlOpener.openWebView(context, url);
                        }
                    }
                }
                // Reset before notifying so that isDismissed reports false for a click-driven
                // close.
                dismissed = false;
                notifyClose(null, dismissType);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Sets the content a second time just before showing, after the listeners above were
        // attached to its children.
        dialog.setContentView(contentView);
        dialog.show();
        // 设置弹窗属性
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DisplayUtils.dpToPx(context, adConfig.getWidth());
        attributes.height = DisplayUtils.dpToPx(context, adConfig.getHeight());
        dialog.getWindow().setAttributes(attributes);
    }

    public void cancelLoad(@NonNull final Context context) {
        // A non-Activity context passes this check; only a null context or a finishing Activity
        // returns early.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }

        AdInfo2 creative = findCreative();
        if (creative == null) {
            return;
        }
        // Uses the same image list and title as loadImage, so the request being cancelled matches
        // the one that was started. Any missing step returns silently.
        List<AdMedia> adMedias = buildImageList(creative);
        if (adMedias == null || adMedias.isEmpty()) {
            return;
        }
        AdMedia adMedia = adMedias.get(0);
        if (adMedia == null || TextUtils.isEmpty(adMedia.getTitle())) {
            return;
        }
        ImageAction target = ImageManager.with(context.getApplicationContext())
                .load(adMedia.getTitle())
                .apply(AdTypes.IMAGE);
        target.cancel();
    }

    /**
     * 判断弹窗是否已关闭
     */
    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public int getAdType() {
        // Always reports type 0 for this view.
        return 0;
    }

    @Override
    public View createView(@NonNull Context context, int rule, AdMaterial adConfig) {
        // Inflated without a parent, so it stays detached until show places it in the dialog; rule
        // and adConfig are not used.
        return LayoutInflater.from(context).inflate(R.layout.jad_interstitial_layout, null);
    }

    /**
     * 绑定视图
     */
    @Override
    public void setView(View view) {
        contentView = view;
    }

    @Override
    public void setListener(AdEvents.AdEventListener eventListener) {
        listener = eventListener;
    }

    /**
     * Like the other notify methods, this forwards to the listener only when one is set and passes
     * null for the ad argument.
     */
    public void notifyError(int rule, String errorInfo) {
        if (listener != null) {
            listener.onError(rule, errorInfo);
        }
    }

    public void notifyClose(View view, int code) {
        // The tracker is reset before the null check, so tracking stops even when there is no
        // listener.
        impressionTracker.reset();
        if (listener != null) {
            listener.onClose(view, null, code);
        }
    }

    public void notifyDismiss(View view) {
        impressionTracker.reset();
        if (listener != null) {
            listener.onDismiss(view, null);
        }
    }

    public void notifyClick(View view) {
        if (listener != null) {
            listener.onClick(view, null);
        }
    }

    public void notifyAction(View view, boolean perspective, ResourceSize sizes, int check) {
        if (listener != null) {
            listener.onAction(view, null, perspective, sizes, check);
        }
    }

    /**
     * 获取视图
     */
    @Override
    public View getView() {
        return contentView;
    }

    /**
     * 绑定广告视图
     */
    @Override
    public void bind(@NonNull Context context, AdMaterial adConfig) {
        // adConfig must be non-null because its URL is read before any check, for use in the error
        // reports below.
        String adConfigUrl = adConfig.getUrl();
        if (adResponse == null) {
            // Code 20024 means there is no response and code 20023 means no view was set; each is
            // sent to the listener and reported, and neither stores adConfig.
            notifyError(20024, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adConfigUrl, EventReporter.TYPE_OTHER, 20024, StringDecoder.decode(""));
            return;
        }

        if (contentView == null) {
            notifyError(20023, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adConfigUrl, EventReporter.TYPE_OTHER, 20023, StringDecoder.decode(""));
            return;
        }

        this.adConfig = adConfig;
        Logger.debug(StringDecoder.decode(""));

        imageView = (ImageView) contentView.findViewById(R.id.jad_native_insert_ad_img);
        View view = contentView.findViewById(R.id.jad_close);
        Logger.debug(StringDecoder.decode("") + imageView);
        // When a dialog exists, a click is ignored while its owner Activity is missing or
        // finishing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    Activity ownerActivity = dialog.getOwnerActivity();
                    if (ownerActivity == null || ownerActivity.isFinishing()) {
                        return;
                    }
                    dismissed = true;
                    dialog.dismiss();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same click outcome as the image handler in show: -1 when nothing is opened, 1
                // for a deep link, 0 for the web view.
                int dismissType = -1;
                AdInfo2 creative = findCreative();
                if (creative != null) {
                    String packageName = creative.getPackageName();
                    if (StringDecoder.decode("").equals(packageName)) {
                        if (adConfig != null && adConfig.isValid() && !TextUtils.isEmpty(creative.getLandingUrl())) {
                            String deepLink = resolveUrl(creative.getLandingUrl());
                            String url = resolveUrl(creative.getClickUrl());
                            dismissType = 1;
                            if (!UrlOpener.openDeepLink(context, deepLink)) {
                                dismissType = 0;
                                UrlOpener.openWebView(context, url);
                            }
                        } else {
                            dismissType = 0;
                            String url = resolveUrl(creative.getClickUrl());
                            UrlOpener.openWebView(context, url);
                        }
                    }
                }
                dismissed = false;
                notifyClose(null, dismissType);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Runs last because the load callback writes into imageView, which was assigned above.
        loadImage(context);
    }

    @Nullable
    public List<AdMedia> buildImageList(AdInfo2 creative) {
        if (creative != null) {
            String adType = creative.getAdType();
            if (!TextUtils.isEmpty(adType)) {
                List<AdMedia> images = new ArrayList<>();
                AdMedia video = new AdMedia();
                video.setTitle(adType);
                video.setUrl(StringDecoder.decode(""));
                images.add(video);
                return images;
            } else {
                return creative.getItems();
            }
        } else {
            return null;
        }
    }

    /**
     * 加载广告图片并显示
     */
    private void loadImage(@NonNull Context context) {
        // Reports code 20025 when there is no creative and code 20026 when there is no media or
        // the first title is empty. Only the first entry is used, and its title serves as the
        // image source.
        String adConfigUrl = adConfig.getUrl();
        AdInfo2 creative = findCreative();
        if (creative == null) {
            notifyError(20025, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adConfigUrl, EventReporter.TYPE_OTHER, 20025, StringDecoder.decode(""));
            return;
        }

        List<AdMedia> adMedias = buildImageList(creative);

        if (adMedias == null || adMedias.isEmpty()) {
            notifyError(20026, StringDecoder.decode(""));
            EventReporter.reportAdStatus(adConfigUrl, EventReporter.TYPE_OTHER, 20026, resolveConfig(adConfig));
        } else {
            AdMedia adMedia = adMedias.get(0);
            if (adMedia == null || TextUtils.isEmpty(adMedia.getTitle())) {
                notifyError(20026, StringDecoder.decode(""));
                EventReporter.reportAdStatus(adConfigUrl, EventReporter.TYPE_OTHER, 20026, resolveConfig(adConfig));
                return;
            }

            ImageManager
                    .with(context.getApplicationContext())
                    .load(adMedia.getTitle())
                    .into(new ImageTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            Logger.debug(StringDecoder.decode(""));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition2<? super Drawable> transition) {
                            Logger.debug(StringDecoder.decode(""));
                            // On success the drawable fills the image and the listener's onClick
                            // receives the content view.
                            imageView.setImageDrawable(resource);
                            notifyClick(contentView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load reports code 20027 and reads the material URL again at
                            // failure time.
                            super.onLoadFailed(errorDrawable);
                            Logger.debug(StringDecoder.decode(""));
                            notifyError(20027, StringDecoder.decode(""));
                            EventReporter.reportAdStatus(adConfig.getUrl(), EventReporter.TYPE_OTHER, 20027, resolveConfig(adConfig));
                        }
                    });
        }
    }
}
