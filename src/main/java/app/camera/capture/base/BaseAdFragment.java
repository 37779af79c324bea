/*
 * A fragment base class that reads its launch arguments, loads a source bitmap and a blurred copy
 * on a background thread, and runs banner and config-driven ads inside a ResultActivity host.
 * onAttach captures the host, and each method that needs it returns early when the host is absent.
 * canShow combines the host's finishing or destroyed state with isLoaded to guard UI work.
 * readArguments must run before onLoadingDismissed and initTexts, because they read the fields it
 * fills; initTexts in turn sets the values used by showAd and loadAdsFromConfig. Subclasses
 * receive results through the abstract callbacks, and onRelease tears down the banner, the dialog
 * callback and pending handler messages.
 */
package app.camera.capture.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import weltera.GiftResultActivity;
import weltera.ResultActivity;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.image.bitmap.decode.BitmapDecoder;
import app.ads.image.bitmap.decode.DisplayUtils;
import app.ads.image.common.StringDecoder;
import app.ads.image.common.ad.AdConfig;
import app.ads.image.common.ad.BannerAd;
import app.ads.image.common.ad.LoadingDialog;
import app.ads.image.common.ad.config.ResourceIds;
import app.ads.image.common.graphics.effect.BlurHelper;
import app.ads.image.dialog.fragment.ApiService;
import app.ads.image.common.helper.GuideDialog;
import app.ads.image.ui.MediaItem2;
import app.camera.capture.loader.ImageLoader;
import app.camera.capture.remote.model.data.BaseCallback;
import app.camera.capture.remote.model.data.WatermarkLayer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import sdk.ad.core.base.result.AdInfo;

abstract public class BaseAdFragment extends MediaItem2 {

    /**
     * Replaced by initTexts; loadAdsFromConfig passes whatever value it holds at that moment to
     * AdConfig.setEntries.
     */
    public String LIST_PATH_ALT = StringDecoder.jpegQuality("");

    public String fullScreen;

    public String getPairLiveData;
    public String fetchFallbackPage;

    public boolean groupByFlag = false;

    /**
     * Set to true by the close callback that showAd registers on the banner.
     */
    public boolean closeAnimator = false;
    /**
     * Set to -1 when the background bitmap load fails, just before the host is sent back.
     */
    public int clearCleanTime = 0;
    /**
     * Built by the first showAd call that passes canShow and reused afterwards.
     */
    public BannerAd LIST_PATH;

    public String cancelable = "";
    public String fetchGroupedPairs = "";
    public boolean editType = false;
    public int getEntries = 0;
    public int adUnitId = 0;
    public boolean dismissOnTouch = false;
    /**
     * Stays 1 unless readArguments finds fetchFallbackPage equal to the decoded key checked there.
     */
    public int autoDismiss = 1;

    public boolean blurredBitmap = false;

    public boolean baseBitmap = false;

    public long adProvider = 0;

    public ResultActivity cancelButton;
    public long adHolder = 0;

    /**
     * Bound to the main looper; onRelease removes all of its callbacks and messages by passing a
     * null token.
     */
    public Handler fullScreenLoadingView = new Handler(Looper.getMainLooper());
    public AtomicBoolean resultView = new AtomicBoolean(false);
    /**
     * Written from the background task in onLoadingDismissed and read again on the UI thread in
     * the continuation.
     */
    public Bitmap filterAndPost;
    public Bitmap listCachedTemplates;
    public String ctaText;
    public LoadingDialog isProcessing;
    public AdConfig saveIntegerRecord;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ResultActivity leaves this null, which turns every host-dependent
        // method into a no-op.
        cancelButton = context instanceof ResultActivity ? (ResultActivity) context : null;
    }

    /**
     * Without a host this returns a new empty list instead of delegating.
     */
    public final List<String> buildEntries(Bitmap blurCurlBitmap, Bitmap resultBitmap) {
        ResultActivity listener = this.cancelButton;
        if (listener == null) {
            return new ArrayList<>();
        }
        return AdManager.Companion.invoke(listener, blurCurlBitmap, resultBitmap);
    }

    /**
     * Reuses the stored LoadingDialog or creates one, and keeps it in isProcessing so onRelease
     * can clear its callback later.
     */
    public final void persistRecord(int selectedItem) {
        ResultActivity listener = this.cancelButton;
        if (listener == null) {
            return;
        }
        LoadingDialog refresher = this.isProcessing;
        if (refresher == null) {
            refresher = new LoadingDialog();
        }
        this.isProcessing = refresher;
        if (refresher != null) {
            refresher.show(listener, selectedItem, false);
        }
    }


    /**
     * With no argument bundle, every field keeps its default; missing string keys give null,
     * booleans give false.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;

        fullScreen = args.getString(StringDecoder.jpegQuality(""));
        getPairLiveData = args.getString(StringDecoder.jpegQuality(""));
        fetchFallbackPage = args.getString(StringDecoder.jpegQuality(""));
        groupByFlag = args.getBoolean(StringDecoder.jpegQuality(""));
        editType = args.getBoolean(StringDecoder.jpegQuality(""));

        String cb = args.getString(StringDecoder.jpegQuality(""));
        // Missing values become an empty string here and in fetchGroupedPairs, unlike the other
        // string fields, which may stay null.
        cancelable = cb != null ? cb : "";

        String fid = args.getString(StringDecoder.jpegQuality(""));
        fetchGroupedPairs = fid != null ? fid : "";

        dismissOnTouch = args.getBoolean(StringDecoder.jpegQuality(""));
        blurredBitmap = args.getBoolean(StringDecoder.jpegQuality(""));
        baseBitmap = args.getBoolean(StringDecoder.jpegQuality(""));
        String idStrKey = StringDecoder.jpegQuality("");
        // Intrinsics.areEqual accepts a null fetchFallbackPage; any mismatch resets autoDismiss to
        // 1 even if it held another value.
        autoDismiss = Intrinsics.areEqual(idStrKey, fetchFallbackPage) ? args.getInt(StringDecoder.jpegQuality("")) : 1;

    }


    /**
     * Without a host nothing starts; otherwise subclasses hear back only through onBitmapReady and
     * onLoadSuccess, or the host goes back.
     */
    public final void onLoadingDismissed() {
        ResultActivity listener = this.cancelButton;
        if (listener == null) return;


        // Loads the source bitmap and its blurred copy off the main thread, then reports back on the UI thread
        Task.callInBackground(() -> {
            try {
                if (this.dismissOnTouch) {
                    // Integer.MIN_VALUE is Glide's original-size marker; the blocking get is
                    // allowed because this runs in the background task.
                    Bitmap source = Glide.with(this).asBitmap().load(fetchGroupedPairs).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    filterAndPost = ApiService.Companion.invoke(source);
                } else {

                    // A null future or layer leaves filterAndPost unchanged, so the null check at
                    // the end decides the outcome.
                    Future<WatermarkLayer> future = ImageLoader.getListener().load(getPairLiveData);
                    WatermarkLayer saveRecord = future != null ? future.get() : null;
                    byte[] mask = saveRecord != null ? saveRecord.toBytes() : null;
                    BaseCallback refresher = saveRecord != null ? saveRecord.getCurl() : null;
                    // Comparing against Boolean.TRUE treats a missing callback or a null readiness
                    // value as not ready, so decode is only called on a ready callback.
                    boolean coachMarkEnabled = Intrinsics.areEqual(refresher != null ? refresher.isReady() : null, Boolean.TRUE);
                    if (coachMarkEnabled) {
                        filterAndPost = refresher.decode(mask);
                    } else if (mask != null) {
                        // Otherwise the raw bytes are decoded at the host's display width and
                        // height.
                        filterAndPost = BitmapDecoder.decode(mask, DisplayUtils.getWidth(listener), DisplayUtils.getHeight(listener), true);
                    }
                }
                // The second bitmap is derived from filterAndPost here, whichever branch produced
                // it.
                Bitmap compressBitmap = BlurHelper.throttle(listener, this.filterAndPost, 25);
                listCachedTemplates = compressBitmap;

                // Success requires both bitmaps; any exception, including a failed or interrupted
                // get, also yields false.
                return this.filterAndPost == null || compressBitmap == null ? false : true;
            } catch (Exception e) {
                return false;
            }
        }).continueWith((Continuation<Boolean, Unit>) (task) -> {
            // A result that arrives after the host is gone or the fragment is no longer loaded is
            // dropped silently.
            if (!canShow()) return Unit.INSTANCE;

            if (task.getResult()) {
                if (listCachedTemplates != null)
                    onBitmapReady(listCachedTemplates);
                onLoadSuccess();
            } else {
                this.clearCleanTime = -1;
                listener.onBackPressed();
            }
            return Unit.INSTANCE;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public abstract void onBitmapReady(Bitmap clipArtBitmap);

    public abstract void onLoadSuccess();

    /**
     * Returns the given fallback only when no page value came from the arguments.
     */
    public final String getFallbackPage(String without) {
        return fetchFallbackPage != null ? fetchFallbackPage : without;
    }

    public final boolean canShow() {
        return !isActivityGone() && isLoaded();
    }

    /**
     * Reads fetchFallbackPage, so it has effect only after readArguments.
     */
    public final void initTexts() {
        this.LIST_PATH_ALT = GuideDialog.Companion.cancel(this.fetchFallbackPage, false);

        this.getEntries = GiftResultActivity.Companion.parseTitle(this.fetchFallbackPage);
        this.adUnitId = GiftResultActivity.Companion.countItems(this.fetchFallbackPage);
    }

    /**
     * A missing host counts as gone, so canShow is false before onAttach.
     */
    public final boolean isActivityGone() {
        Activity listener = this.cancelButton;
        if (listener == null) return true;
        return listener.isFinishing() || listener.isDestroyed();
    }

    public final void showLoading(int id) {
        if (!canShow()) return;

        ResultActivity listener = this.cancelButton;
        if (listener == null) return;
        // Goes through the static showLoadingView rather than the dialog stored in isProcessing.
        LoadingDialog.showLoadingView(listener, id);
    }

    public final void showAd(FrameLayout bannerLayout) {
        if (!canShow()) return;

        ResultActivity listener = this.cancelButton;
        if (listener == null) return;

        // getEntries supplies both the banner's id argument and the ResourceIds lookup, so
        // initTexts should run first.
        if (LIST_PATH == null) {
            BannerAd presenter = new BannerAd(listener, getEntries, ResourceIds.jpegQuality(getEntries), BannerAd.Toaster.bannerType, bannerLayout);
            presenter.closeAnimator(() -> {
                this.closeAnimator = true;
            });
            this.LIST_PATH = presenter;
        }

        bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Detaching the dialog callback and clearing the handler stop queued work from reaching
        // this fragment after release.
        if (this.LIST_PATH != null) {
            this.LIST_PATH.fetchFallbackPage();
        }
        if (this.isProcessing != null) {
            this.isProcessing.setCallback(null);
        }
        this.isProcessing = null;
        this.fullScreenLoadingView.removeCallbacksAndMessages(null);
        resultView.set(false);
    }

    public final void loadAdsFromConfig() {
        ResultActivity listener = this.cancelButton;
        if (listener == null) return;

        // The same AdConfig is kept across calls instead of creating a new one each time.
        saveIntegerRecord = saveIntegerRecord != null ? saveIntegerRecord : new AdConfig();
        AdConfig saveTemplateTask = saveIntegerRecord;
        saveTemplateTask.fetchAds(listener, new AdConfig.AdListener() {
            @Override
            public void onAdImpression() {
                onImpression();
            }

            @Override
            public void onAdFailed() {
                BaseAdFragment.this.onAdFailed();
            }

            @Override
            public void onAdClicked() {
                BaseAdFragment.this.onAdClicked();
            }

            @Override
            public void onAdLoaded(AdInfo curl) {
                onAdClosed();
            }
        });

        // Runs after fetchAds has been started, with the text that initTexts prepared.
        saveTemplateTask.setEntries(this.LIST_PATH_ALT);
    }

    /**
     * Called from the AdConfig listener's onAdLoaded in loadAdsFromConfig.
     */
    public abstract void onAdClosed();

    public abstract void onImpression();

    public abstract void onAdFailed();

    public abstract void onAdClicked();
}
