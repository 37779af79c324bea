/*
 * A dialog fragment that offers an ad to watch and reports back through a stored callback.
 * onViewCreated binds AdCacheManager, wires the watch text and close icon, shows either a static
 * background or a Lottie animation depending on API level, and preloads an ad. Tapping watch shows
 * the progress bar and loads through a lazily created AdConfig whose listener stops the bar and,
 * on close or failure, dismisses and invokes CACHE_KEY_PREFIX. setLastUpdate and setCallback
 * should be called before the dialog is shown, since the preload and the listener read their
 * fields.
 */
package app.adapter.list.bind.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import weltera.CircleProgressBar;
import weltera.SafeLottieAnimationView;

import com.nornevio.llmbzly.R;

import app.adapter.list.util.Toaster;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.AdConfig;
import app.adapter.list.bind.ads.AdCacheManager;
import app.adapter.list.bind.base.BaseDialog;
import app.adapter.list.bind.adloader.Ads;

import sdk.core.ui.loader.result.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseCallback extends BaseDialog {

    /**
     * Null until the first startAdLoading call creates it, then reused by later taps;
     * onDestroyView records a clean time only when it exists.
     */
    public AdConfig PREF_RECORDS_KEY;
    /**
     * Assigned once in the instance initializer and passed as the key to AdCacheManager.binding,
     * recordCleanTime and markCleaned.
     */
    public final String LAST_CLEAN_TIME_KEY;
    /**
     * Picks which of two strings goes as the second argument to both Ads.preload and Ads.loadAd.
     */
    public boolean LAST_UPDATE_KEY;

    static {
        // The result is discarded; only the call itself runs when the class loads.
        StringDecoder.jpegQuality("");
    }

    public static final Companion KEY_PREFIX = new Companion(null);
    /**
     * Run after the ad closes or fails; when null, nothing runs.
     */
    public Function0<Unit> CACHE_KEY_PREFIX;

    public static final class Companion {
        public Companion() {}

        public final BaseCallback create() {
            return new BaseCallback();
        }

        public Companion(DefaultConstructorMarker constructorDefaultsMarker) {
            this();
        }
    }

    /**
     * Defaults to false; while false, onDestroyView issues a requestAd call.
     */
    public boolean CHECK_KEY_FORMAT;

    {
        LAST_CLEAN_TIME_KEY = StringDecoder.jpegQuality("");
    }

    public static final void onWatchAdClick(BaseCallback this$0, View view) {
        // When ClickGuard.isClick returns false the tap is ignored, so no loading starts and no
        // request is made.
        if (!ClickGuard.isClick()) return;
        this$0.startAdLoading();
        this$0.requestAd(StringDecoder.jpegQuality(""));
    }

    public static final void onCloseClick(BaseCallback this$0, View it) {
        // The dialog is dismissed before the request, so closing never waits on the ad call.
        this$0.dismissAllowingStateLoss();
        this$0.requestAd(StringDecoder.jpegQuality(""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!CHECK_KEY_FORMAT) requestAd(StringDecoder.jpegQuality(""));
        AdConfig adConfig = PREF_RECORDS_KEY;
        if (adConfig != null) adConfig.recordCleanTime(LAST_CLEAN_TIME_KEY);
        View rootView = getView();
        SafeLottieAnimationView lottieView = (SafeLottieAnimationView) (rootView == null ? null : rootView.findViewById(R.id.lottie_view));
        // areEqual on a nullable Boolean is true only when the view exists and is animating; a
        // missing view yields null and skips the cancel.
        if (Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isAnimating()), Boolean.TRUE)) {
            rootView = getView();
            lottieView = (SafeLottieAnimationView) (rootView == null ? null : rootView.findViewById(R.id.lottie_view));
            if (lottieView != null) lottieView.cancelAnimation();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdCacheManager.binding(LAST_CLEAN_TIME_KEY);
        View rootView = getView();
        TextView tvReward = (TextView) (rootView == null ? null : rootView.findViewById(R.id.tvReWardWatchAD));
        // The view is present here, but the layout must contain tvReWardWatchAD or this call
        // throws.
        tvReward.setOnClickListener(v -> onWatchAdClick(this, v));
        rootView = getView();
        ImageView ivClose = (ImageView) (rootView == null ? null : rootView.findViewById(R.id.ivClose));
        ivClose.setOnClickListener(v -> onCloseClick(this, v));
        // Below API 26 a static background is shown instead of the Lottie animation.
        if (Build.VERSION.SDK_INT < 26) {
            rootView = getView();
            ImageView fixBkg = (ImageView) (rootView == null ? null : rootView.findViewById(R.id.fixBkg));
            // 0 is View.VISIBLE and 4 below is View.INVISIBLE, so the animation keeps its space
            // but is hidden.
            if (fixBkg != null) fixBkg.setVisibility(0);
            rootView = getView();
            ImageView lottieView = (SafeLottieAnimationView) (rootView == null ? null : rootView.findViewById(R.id.lottie_view));
            if (lottieView != null) lottieView.setVisibility(4);
        } else {
            rootView = getView();
            SafeLottieAnimationView lottieView = (SafeLottieAnimationView) (rootView == null ? null : rootView.findViewById(R.id.lottie_view));
            if (lottieView != null) {
                lottieView.setImageAssetsFolder(StringDecoder.jpegQuality(""));
                lottieView.setAnimation(R.raw.r);
                lottieView.setInterruptWaitTime(1500);
                // Starting only when idle avoids restarting an animation that is already running.
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }
        }
        // onReload issues a fresh request, while onDismiss hands off to the dispatcher.
        setDialogCallback(new BaseDialog.Callback2() {
            @Override
            public void onReload() {
                requestAd(StringDecoder.jpegQuality(""));
            }

            @Override
            public void onDismiss() {
                BaseDialog.Callback2.Dispatcher.dispatch(this);
            }
        });
        Ads.preload(StringDecoder.jpegQuality(""), LAST_UPDATE_KEY ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality(""), null, null,
                null, null, null, null, null, null, null, null, 4092, null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added after state is saved; any exception is
        // swallowed, leaving the dialog silently unshown.
        try {
            FragmentTransaction localFragmentTransaction = manager.beginTransaction();
            localFragmentTransaction.add(this, tag);
            localFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isNotLoading() {
        View rootView = getView();
        CircleProgressBar progressBar = (CircleProgressBar) (rootView == null ? null : rootView.findViewById(R.id.circle_progress_bar));
        // True when the progress bar is not running; needs the view to exist.
        return !progressBar.isRunning();
    }

    public final void setCallback(Function0<Unit> callback) {
        CACHE_KEY_PREFIX = callback;
    }

    public final void requestAd(String sceneId) {
        // Only sceneId varies between callers.
        Ads.loadAd(StringDecoder.jpegQuality(""), LAST_UPDATE_KEY ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality(""), null, null, null,
                null, null, null, null, null, null, null, null, null,
                sceneId, null, null, null, 122876, null);
    }

    public final void startAdLoading() {
        FragmentActivity activity = getActivity();
        // Without an attached activity nothing happens: no progress bar and no load.
        if(activity == null) return;
        View rootView = getView();
        CircleProgressBar progressBar = (CircleProgressBar) (rootView == null ? null : rootView.findViewById(R.id.circle_progress_bar));
        progressBar.show();

        AdConfig adConfig = PREF_RECORDS_KEY;
        // Created on the first tap and stored, so repeated taps share one AdConfig.
        if(adConfig == null) adConfig = new AdConfig();
        PREF_RECORDS_KEY = adConfig;
        adConfig.load(activity, new AdConfig.AdListener() {
            @Override
            public void onAdClosed() {
                // Stops the bar, dismisses, then runs the callback, in that order.
                View rootView = BaseCallback.this.getView();
                CircleProgressBar progressBar = (CircleProgressBar) (rootView == null ? null : rootView.findViewById(R.id.circle_progress_bar));
                progressBar.stop();
                dismissAllowingStateLoss();
                Function0<Unit> callback = BaseCallback.this.CACHE_KEY_PREFIX;
                if(callback != null) callback.invoke();
            }

            @Override
            public void onAdLoaded() {
                // The dialog stays open after a load; only the progress bar stops.
                View rootView = BaseCallback.this.getView();
                CircleProgressBar progressBar = (CircleProgressBar) (rootView == null ? null : rootView.findViewById(R.id.circle_progress_bar));
                progressBar.stop();
            }

            @Override
            public void onAdFailed(AdError error) {
                // Same steps as onAdClosed, plus a toast of R.string.ab9 using the captured
                // activity.
                View rootView = BaseCallback.this.getView();
                CircleProgressBar progressBar = (CircleProgressBar) (rootView == null ? null : rootView.findViewById(R.id.circle_progress_bar));
                progressBar.stop();
                dismissAllowingStateLoss();
                Function0<Unit> callback = BaseCallback.this.CACHE_KEY_PREFIX;
                if(callback != null) callback.invoke();
                Toaster.dataLoaded(activity ,R.string.ab9);
            }
        });
        // Runs right after load is started, without waiting for any listener event.
        adConfig.markCleaned(StringDecoder.jpegQuality(""), LAST_CLEAN_TIME_KEY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ri;
    }

    public final void setLastUpdate(boolean loadOnCreate) {
        // Set before the view is created for the preload in onViewCreated to use it; requestAd
        // reads it on every call.
        LAST_UPDATE_KEY = loadOnCreate;
    }
}
