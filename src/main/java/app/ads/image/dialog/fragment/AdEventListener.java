/*
 * An abstract ad dialog fragment that captures its host Activity on attach, reads its display
 * settings from the fragment arguments, and hands ad and bitmap events to subclass hooks.
 * prepareBitmapAsync runs prepareBitmap on a background thread, then onBitmapReady on the UI
 * thread, which calls handleResult. handleResult either passes the blurred bitmap to applyBitmap
 * and then calls handleBitmapShown, or presses back on the activity. showAdInternal and reloadAd
 * reuse or create the AdConfig and AdProvider held in fields. releaseResources tears down that
 * shared state, and afterwards canShow returns false, so later callbacks do nothing.
 */
package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.model.AdConfig;
import app.ads.image.dialog.model.AdProvider;
import app.ads.image.dialog.model.BannerAd;
import app.ads.image.base.BaseImageFragment;

import kotlin.Unit;
import com.BannerAd.adapter.StringDecoder.callback.BaseCallback;

public abstract class AdEventListener extends BaseImageFragment {

    /**
     * Holds the host Activity set in onAttach. It is null when the context is not an Activity and
     * after releaseResources, and every method here that uses it checks for null first.
     */
    public Activity cancelButton;
    public BannerAd bannerAd;
    public boolean groupByFlag;

    /**
     * Starts as the StringDecoder.jpegQuality result and is replaced by prepareUrls;
     * showAdInternal passes whatever value it holds at that moment to the AdConfig.
     */
    public String LIST_PATH_ALT = StringDecoder.jpegQuality("");
    public AdProvider adProvider;
    public AdConfig adHolder;


    public abstract void handleAdImpression();

    public abstract void handleAdClicked();

    public abstract void handleAdFailed();

    public abstract void handleAdClosed();

    public String closeAnimator = "";
    public String fetchFallbackPage = "";
    public String editType = "";
    public int baseBitmap = 1;
    public boolean dismissOnTouch;
    public boolean cancelable;
    public boolean autoDismiss;
    public boolean getPairLiveData;
    public String getEntries;
    public boolean fullScreen;
    public String adUnitId;
    /**
     * Bound to the main looper; releaseResources removes every pending callback and message on it.
     */
    public Handler filterAndPost = new Handler(Looper.getMainLooper());
    public AtomicBoolean listCachedTemplates = new AtomicBoolean(false);
    public String clearCleanTime = "";
    /**
     * Source bitmap and its blurred copy, both written by prepareBitmap on a background thread and
     * recycled in releaseResources.
     */
    public Bitmap fetchGroupedPairs;
    public Bitmap blurredBitmap;
    public String ctaText = StringDecoder.jpegQuality("");

    public abstract void applyBitmap(Bitmap bitmap);

    public abstract void handleBitmapShown();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        cancelButton = (context instanceof Activity) ? (Activity) context : null;
    }

    /**
     * Requires both a live, non-finishing activity and isAttached from the base class.
     */
    public final boolean canShow() {return !isActivityGone() && isAttached();
    }

    public abstract boolean shouldHandleBack(boolean getMuted);

    public final void setAdConfig(AdConfig adHolder) {
        this.adHolder = adHolder;
    }
    /**
     * With no arguments bundle every field keeps its default. String keys wrapped in
     * requireNonNullElse become "" when absent, but getEntries and adUnitId can stay null, and
     * missing booleans read as false.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.getEntries = bundle.getString(StringDecoder.jpegQuality(""));
            this.adUnitId = bundle.getString(StringDecoder.jpegQuality(""));
            this.closeAnimator = Objects.requireNonNullElse(bundle.getString(StringDecoder.jpegQuality("")), "");
            this.fullScreen = bundle.getBoolean(StringDecoder.jpegQuality(""));
            this.getPairLiveData = bundle.getBoolean(StringDecoder.jpegQuality(""));
            this.fetchFallbackPage = Objects.requireNonNullElse(bundle.getString(StringDecoder.jpegQuality("")), "");
            this.editType = Objects.requireNonNullElse(bundle.getString(StringDecoder.jpegQuality("")), "");
            this.groupByFlag = bundle.getBoolean(StringDecoder.jpegQuality(""));
            this.cancelable = bundle.getBoolean(StringDecoder.jpegQuality(""));
            this.dismissOnTouch = bundle.getBoolean(StringDecoder.jpegQuality(""));
            // A missing key falls back to 1, matching the field's initial value.
            this.baseBitmap = bundle.getInt(StringDecoder.jpegQuality(""), 1);
            this.clearCleanTime = bundle.getString(StringDecoder.jpegQuality(""), "");
            this.ctaText = bundle.getString(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            this.autoDismiss = bundle.getBoolean(StringDecoder.jpegQuality(""));
        }
    }

    /**
     * Blocks the calling thread until Glide delivers the full-size image, so it is called only
     * from prepareBitmap's background task. Load and interrupt errors propagate to the caller.
     */
    public final Bitmap loadGlideBitmapUnsafe() throws InterruptedException, ExecutionException  {
            FutureTarget<Bitmap> futureTarget = Glide.with(this).asBitmap().load(editType)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            return futureTarget.get();
    }

    public final void prepareBitmapAsync() {
        final Activity activity = this.cancelButton;
        // With no activity no task starts, so handleResult is never called.
        if (activity == null) return;

        // The continuation runs on the UI thread executor so subclass hooks can touch views.
        Task.callInBackground(() -> prepareBitmap(this, activity))
                .continueWith(task -> onBitmapReady(this, task), Task.UI_THREAD_EXECUTOR);
    }

    public final AdConfig getAdHolder() {
        return this.adHolder;
    }

    public static final Unit onBitmapReady(AdEventListener adEventListener, Task task) {
        // prepareBitmap catches every Exception and never returns null, so the cast result unboxes
        // without a null check.
        adEventListener.handleResult((Boolean) task.getResult());
        return Unit.INSTANCE;
    }

    // Loads the source bitmap and its blurred copy; true only if both are available.
    public static final Boolean prepareBitmap(AdEventListener adEventListener, Activity activity) {
        Bitmap loadBlurBitmapBg;
        try {
            // groupByFlag chooses the source: a Glide load of editType passed through transform,
            // or a load keyed by adUnitId from the GuideDialog instance, giving null when there is
            // no instance.
            if (adEventListener.groupByFlag) {
                Bitmap loadGlideBitmapUnsafe = adEventListener.loadGlideBitmapUnsafe();
                loadBlurBitmapBg = ApiService.Companion.transform(loadGlideBitmapUnsafe);
            } else {
                SubscriptionInfo companion = GuideDialog.Companion.getInstance();
                loadBlurBitmapBg = companion == null ? null : companion.load(activity, adEventListener.adUnitId);
            }
            adEventListener.fetchGroupedPairs = loadBlurBitmapBg;
            SubscriptionInfo companion2 = GuideDialog.Companion.getInstance();
            adEventListener.blurredBitmap = companion2 == null ? null : companion2.blur(activity, adEventListener.fetchGroupedPairs, 25);
            // Succeeds only when both bitmaps exist. For example, a source bitmap loaded while the
            // GuideDialog instance is null leaves blurredBitmap null, and the result is false.
            return Boolean.valueOf((adEventListener.fetchGroupedPairs == null || adEventListener.blurredBitmap == null) ? false : true);
        } catch (Exception unused) {
            // Any failure, including an interrupt during the Glide wait, is reported as false,
            // which handleResult treats like a missing image.
            return Boolean.FALSE;
        }
    }

    public final void handleResult(boolean getMuted) {
        // Checked again on the UI thread because the fragment may have detached or been released
        // while the background work ran.
        if (!canShow()) return;

        if (getMuted) {
            Bitmap selected = blurredBitmap;
            if (selected != null) {
                applyBitmap(selected);
            }
            // Called even when blurredBitmap is null and applyBitmap was skipped.
            handleBitmapShown();
        } else {
            Activity activity = cancelButton;
            if (activity != null) {
                // On failure the activity's back handling closes the dialog instead of showing it
                // without an image.
                activity.onBackPressed();
            }
        }

    }

    /**
     * Builds the alternate path from closeAnimator and autoDismiss; it must run before
     * showAdInternal for the built value to reach the AdConfig.
     */
    public final void prepareUrls() {
        LIST_PATH_ALT = GuideDialog.Companion.buildUrl(closeAnimator, autoDismiss);
        GuideDialog.Companion.setAdUrl(closeAnimator);
        GuideDialog.Companion.setAdPath(closeAnimator);
    }

    public final void showAd(int getEntries) {
        if (!canShow()) return;
        Activity activity = cancelButton;
        if (activity == null) return;
        // The parameter shadows the getEntries field and is passed on unchanged.
        AdProvider.show(activity, getEntries);
    }

    public final void showAdInternal() {
        Activity activity = cancelButton;
        if (activity == null) return;

        AdConfig adHolder = this.adHolder;
        // Reuses the stored AdConfig or creates one and stores it, so later calls and getAdHolder
        // see the same instance.
        if (adHolder == null) {
            adHolder = new AdConfig();
        }
        setAdConfig(adHolder);

        adHolder.show(activity, new AdConfig.AdListener() {
            @Override
            public void onAdImpression() {
                handleAdImpression();
            }

            @Override
            public void onAdClicked() {
                handleAdClicked();
            }

            @Override
            public void onAdFailed(BaseCallback error) {
                // The error argument is ignored; every failure maps to handleAdFailed.
                handleAdFailed();
            }

            @Override
            public void onAdClosed() {
                handleAdClosed();
            }
        });
        adHolder.setListPathAlt(LIST_PATH_ALT);
    }

    public final boolean isActivityGone() {
        Activity activity = cancelButton;
        // A null activity counts as gone, so canShow also fails after releaseResources.
        return activity == null || (activity.isFinishing() || activity.isDestroyed());
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        BannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        AdProvider adProvider = this.adProvider;
        if (adProvider != null) {
            adProvider.setListener(null);
        }
        this.adProvider = null;
        filterAndPost.removeCallbacksAndMessages(null);
        listCachedTemplates.set(false);
        GuideDialog.Companion.setBitmap(null);
        GuideDialog.Companion.setListener(null);
        Bitmap selected = fetchGroupedPairs;
        if (selected != null) selected.recycle();
        fetchGroupedPairs = null;
        Bitmap selected2 = blurredBitmap;
        if (selected2 != null) selected2.recycle();
        blurredBitmap = null;
        cancelButton = null;
    }

    public final void reloadAd(int getEntries) {
        Activity activity = cancelButton;
        if (activity == null) return;

        AdProvider adProvider = this.adProvider;
        // Reuses the existing AdProvider or creates and keeps one, so releaseResources can later
        // detach its listener.
        if (adProvider == null) {
            adProvider = new AdProvider();
        }
        this.adProvider = adProvider;
        adProvider.loadAd(activity, getEntries, false);
    }
}
