/*
 * Runs a full-screen photo effect page: it builds a full-screen loading overlay, a tap-position
 * strip of effect items and a result view inside fixed containers, passes their events to an
 * ITrickPresenter, and turns the presenter's status callbacks back into changes on those views.
 * The presenter is created and bound in onCreate and given its options in onPageCreated.
 * onViewCreated builds the views before loadData starts fetching the bitmap. The flags
 * saveStarted, processSuccess, forceFinish and quitConfirmed are set by the callbacks and read by
 * onBackIntercept and showBackDialog to decide how a back press is handled. A save shows a timed
 * animation: startSaveAnimation posts message 86 and showSaveResult cancels it. onPageDestroy
 * releases the views and clears the shared AdManager state.
 */
package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import weltera.CircleProgressBar;
import weltera.ProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.List;
import java.util.Map;

import app.ad.slot.adlist.renderer.ui.adapter.DialogUtils;
import app.ads.image.common.util.ScreenUtils;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.model.MaterialItem;
import app.ads.image.dialog.fragment.widget.FullScreenLoadingView;
import app.ads.image.dialog.fragment.widget.LoadingViewFactory;
import app.ads.image.dialog.fragment.widget.ResultView;
import app.ads.image.dialog.fragment.widget.ResultViewFactory;
import app.ads.image.dialog.fragment.widget.ResultViewListener;
import app.ads.image.dialog.fragment.widget.TapPositionListener;
import app.ads.image.dialog.fragment.widget.TapPositionView;
import app.ads.image.dialog.fragment.widget.TapPositionViewFactory;
import app.ads.image.dialog.host.TrickHost;
import app.ads.image.dialog.stat.EventTracker;
import app.ads.image.dialog.stat.StatReporter;
import app.ads.image.toast.Toaster;
import app.core.base.vip.VipManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.core.app.AppRuntime;

/**
 * Extends AdEventListener, whose steps (loadData, applyBitmap, handleBitmapShown,
 * shouldHandleBack, handleAdClosed) are mapped near the end of the class onto this class's own
 * IStatusListener callbacks.
 */
public final class GeneralTrickFragment extends AdEventListener implements IStatusListener {
    /**
     * While false, every Log.e call guarded by it is skipped.
     */
    public static final boolean DEBUG;
    public static final Companion Companion;
    public static final String TAG;
    /**
     * Worked out once, when the class loads, so a later change of VIP state or of the stored flag
     * does not change it for the rest of the process.
     */
    public static boolean adEnabled;
    public FullScreenLoadingView fullScreenLoadingView;
    /**
     * Stops the Lottie asset folder and animation from being set up twice: the first
     * startSaveAnimation call sets them up, and later calls only resume the progress view.
     */
    public boolean animationPlayed;
    public ResultView resultView;
    /**
     * Set to true when a save starts and by showBackDialog when the page is not in a finished,
     * successful, saving state. It is passed to BackPressHelper.show.
     */
    public boolean forceFinish;
    /**
     * True from onSaveStart until a back, dismiss, cancel, exit, timeout or result-changed
     * callback clears it. showBackDialog reads it.
     */
    public boolean saveStarted;
    /**
     * Set by the quit dialog just before it triggers a back press, so that onBackIntercept returns
     * false at once for that press instead of opening the dialog again.
     */
    public boolean quitConfirmed;
    public LoadingDialog loadingDialog;
    public ITrickPresenter presenter;
    public TapPositionView tapPositionView;
    /**
     * Wall-clock time in milliseconds when the save animation started. onSaveResultList uses it to
     * work out how much of the minimum display time is left.
     */
    public long saveStartTime;
    /**
     * Starts true. Load failure, error, cancelled processing and no-network set it to false, and a
     * later successful load sets it back to true.
     */
    public boolean processSuccess = true;

    static {
        DEBUG = false;
        Companion = new Companion(null);
        TAG = StringDecoder.decode("");
        // All three conditions must hold. If the stored preference is missing, its default of
        // false keeps ads off whatever the other two conditions say.
        adEnabled = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppRuntime.getContext(),
                StringDecoder.decode(""), false)
                && AppRuntime.isAdSupported()
                && !VipManager.INSTANCE.isVip();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Used as the finish callback for BackPressHelper. The activity closes one second later. If
     * resultView is already null, as it is after onPageDestroy, nothing is scheduled.
     */
    public static final void scheduleFinish(GeneralTrickFragment fragment) {
        ViewGroup group = fragment.resultView;
        if (group != null) {
            group.postDelayed(() -> finishActivity(fragment), 1000L);
        }
    }

    public static final TapPositionView getTapPositionView(GeneralTrickFragment fragment) {
        return fragment.tapPositionView;
    }

    public static final ResultView getResultView(GeneralTrickFragment fragment) {
        return fragment.resultView;
    }

    public static final String getLogTag() {
        return TAG;
    }

    public static final void finishActivity(GeneralTrickFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Runs after the delay set in onSaveResultList. It pauses the progress animation, hides the
     * save overlay (8 is View.GONE) and shows the close icon again (0 is View.VISIBLE). It then
     * hands the result to the presenter and cancels message 86, which startSaveAnimation posted.
     */
    public static final void showSaveResult(GeneralTrickFragment fragment, boolean z, List<String> list) {
        View view = fragment.getView();
        ProgressView progressView = (ProgressView) (view == null ? null : view.findViewById(R.id.save_progress));
        if (progressView != null) {
            progressView.pause();
        }
        View view2 = fragment.getView();
        View saveContainer = (FrameLayout) (view2 == null ? null
                : view2.findViewById(R.id.fl_save_progress_container));
        if (saveContainer != null) {
            saveContainer.setVisibility(8);
        }
        View view3 = fragment.getView();
        View closeView = (ImageView) (view3 == null ? null : view3.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setVisibility(0);
        }
        ITrickPresenter trickPresenter = fragment.presenter;
        if (trickPresenter != null) {
            trickPresenter.showResult(z, list);
        }
        fragment.cancelMessage(86);
    }

    public static final boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * The close icon does the same as the activity's own back press.
     */
    public static final void onCloseClick(GeneralTrickFragment fragment, View view) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Both the save button in the tap strip and the retry action of the back dialog come here to
     * restart the save animation.
     */
    public static final void onSaveRequested(GeneralTrickFragment fragment) {
        fragment.startSaveAnimation();
    }

    public static final ITrickPresenter getPresenter(GeneralTrickFragment fragment) {
        return fragment.presenter;
    }

    public static final void setQuitConfirmed(GeneralTrickFragment fragment, boolean z) {
        fragment.quitConfirmed = z;
    }

    /**
     * Sets the result view's height to a 3:4 portrait frame based on screen width. For example, a
     * width of 1080 gives 1080 * 4 / 3 = 1440 px. It is skipped if the fragment has been detached
     * before the posted call runs.
     */
    public static final void adjustResultHeight(GeneralTrickFragment fragment, ResultView view) {
        if (fragment.isAttached() && view.getContext() != null) {
            view.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(view.getContext()) * 4 / 3);
        }
    }

    public static final void onSaveRetry(GeneralTrickFragment fragment, View view) {
        fragment.startSaveAnimation();
    }

    /**
     * The presenter is created and bound here, before any view exists, so the view listeners and
     * status callbacks can use it later. Every later use still checks it for null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GeneralTrickPresenter trickPresenter = new GeneralTrickPresenter();
        bindPresenter(trickPresenter);
        Unit unit = Unit.INSTANCE;
        presenter = trickPresenter;
    }

    /**
     * setupContentViews must run before loadData. The bitmap arrives through applyBitmap and
     * onBitmapReady, which drop it if resultView is still null.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (DEBUG) {
            Log.e(TAG, StringDecoder.decode(""));
        }
        setupContentViews();
        loadData();
        StatReporter.report(StringDecoder.decode(""), fromPage, null, null, null, null, null,
                AdManager.INSTANCE.getAdTag(sceneId), null, null, null, null, 3964, null);
    }

    /**
     * Stops the spinner and marks the process as successful again before telling the presenter, so
     * a back press that follows sees processSuccess as true.
     */
    @Override
    public void onLoadSucceeded() {
        View view = getView();
        CircleProgressBar circleProgressBar = (CircleProgressBar) (view == null ? null
                : view.findViewById(R.id.circle_progress_bar));
        if (circleProgressBar != null) {
            circleProgressBar.stop();
        }
        processSuccess = true;
        ITrickPresenter trickPresenter = presenter;
        if (trickPresenter != null) {
            trickPresenter.onLoadSucceeded();
        }
    }

    @Override
    public void onReloadGroups() {
        ITrickPresenter trickPresenter = presenter;
        if (trickPresenter != null) {
            trickPresenter.loadGroups(trickInfo);
        }
    }

    /**
     * Does the same as onError: the spinner stops, the process is marked as failed, and the
     * blurred bitmap is shown in the error state.
     */
    @Override
    public void onLoadFailed() {
        View view = getView();
        CircleProgressBar circleProgressBar = (CircleProgressBar) (view == null ? null
                : view.findViewById(R.id.circle_progress_bar));
        if (circleProgressBar != null) {
            circleProgressBar.stop();
        }
        processSuccess = false;
        ResultView result = resultView;
        if (result != null) {
            result.showError(blurredBitmap);
        }
    }

    /**
     * Uses the exit pattern shared by onDismissRequest, onCancel, onExitWithReward and
     * onResultChanged(true). It clears saveStarted, hides the tap strip (4 is View.INVISIBLE) and
     * then sends a back press to the activity.
     */
    @Override
    public void onBackClick() {
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        FrameLayout layout = tapPositionView;
        if (layout != null) {
            layout.setVisibility(4);
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void showToast(String s) {
        if (!isAttached()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toaster.showToast(activity, s);
        }
    }

    /**
     * Needs hostActivity and the fragment's view. If hostActivity is null it returns at once and
     * all three views stay null, which is why every later use checks them for null. Each view is
     * kept in its field only after it has been added to its container.
     */
    public final void setupContentViews() {
        Activity activity = hostActivity;
        if (activity == null) {
            return;
        }
        FullScreenLoadingView loadingView = LoadingViewFactory.create(activity, sceneId);
        // The overlay starts hidden. onBackIntercept absorbs the back press whenever it is
        // visible, and its empty click listener makes it clickable, so it takes taps that would
        // otherwise reach the views under it.
        loadingView.setVisibility(4);
        loadingView.setOnClickListener(GeneralTrickFragment::onFullScreenLoadingClick);
        View view = getView();
        FrameLayout loadingContainer = (FrameLayout) (view == null ? null
                : view.findViewById(R.id.fl_full_screen_loading_container));
        if (loadingContainer != null) {
            loadingContainer.addView(loadingView);
        }
        Unit unit = Unit.INSTANCE;
        fullScreenLoadingView = loadingView;
        if (DEBUG) {
            Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sceneId));
        }
        // Created here but shown only in onProcessingStart. onProgressText changes its message
        // only while it is showing.
        loadingDialog = new LoadingDialog(getContext(), EmptyCallback.INSTANCE);
        TapPositionView tapView = TapPositionViewFactory.create(activity, sceneId);
        tapView.setFullScreen(false);
        // The strip's cancelable flag is the opposite of the page's cancelable option.
        tapView.setCancelable(!cancelable);
        tapView.setMListener(new TapPositionListener() {
            @Override
            public void onFullScreen() {
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.setFullScreen();
                }
            }

            @Override
            public void onSaveClick() {
                GeneralTrickFragment.onSaveRequested(GeneralTrickFragment.this);
            }

            @Override
            public void onItemSelected(MaterialItem item) {
                // Stops whatever the result view is playing before the presenter switches to the
                // newly chosen item.
                ResultView result = GeneralTrickFragment.getResultView(GeneralTrickFragment.this);
                if (result != null) {
                    result.stop();
                }
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.onItemSelected(item);
                }
            }
        });
        View view2 = getView();
        FrameLayout tapContainer = (FrameLayout) (view2 == null ? null
                : view2.findViewById(R.id.fl_tap_position_container));
        if (tapContainer != null) {
            tapContainer.addView(tapView);
        }
        Unit unit2 = Unit.INSTANCE;
        tapPositionView = tapView;
        ResultView result = ResultViewFactory.create(activity, sceneId);
        // Each result-view event is passed to the presenter. The close icon is shown when an ad is
        // shown and hidden when an ad fails.
        result.setMListener(new ResultViewListener() {
            @Override
            public void onAdClosed() {
                View view = GeneralTrickFragment.this.getView();
                CircleProgressBar circleProgressBar = (CircleProgressBar) (view == null ? null
                        : view.findViewById(R.id.circle_progress_bar));
                if (circleProgressBar != null) {
                    circleProgressBar.hide();
                }
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.onAdClosed();
                }
                // The same inherited step that handleAdClosed runs.
                GeneralTrickFragment.this.onAdSkipped();
            }

            @Override
            public void onAdShown() {
                View view = GeneralTrickFragment.this.getView();
                View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
                if (closeView != null) {
                    closeView.setVisibility(0);
                }
                TapPositionView tapPosition = GeneralTrickFragment.getTapPositionView(GeneralTrickFragment.this);
                if (tapPosition != null) {
                    tapPosition.show(true);
                }
            }

            @Override
            public void onAdHidden(boolean z) {
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.onResult(z, GeneralTrickFragment.this.trickInfo);
                }
            }

            @Override
            public void onAdError() {
                View view = GeneralTrickFragment.this.getView();
                View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
                if (closeView != null) {
                    closeView.setVisibility(8);
                }
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.onError();
                }
            }

            @Override
            public void onAdLoaded() {
                ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                if (trickPresenter != null) {
                    trickPresenter.onLoaded();
                }
                // After an ad has loaded, the next reward ad for the same scene is preloaded.
                RewardAdHelper helper = AdManager.INSTANCE.getRewardAdHelper();
                if (helper != null) {
                    helper.preload(GeneralTrickFragment.this.getContext(), GeneralTrickFragment.this.sceneId);
                }
            }

            @Override
            public void onSaveResult(boolean z, List<String> list) {
                // Goes through onSaveResultList, so a save result from the result view also waits
                // out the minimum animation time.
                GeneralTrickFragment.this.onSaveResultList(z, list);
            }
        });
        View view3 = getView();
        FrameLayout resultContainer = (FrameLayout) (view3 == null ? null
                : view3.findViewById(R.id.fl_result_container));
        if (resultContainer != null) {
            resultContainer.addView(result);
        }
        // Posted so that it runs on a later pass of the main thread, after the view has been added
        // to its container and has layout params whose height can be changed.
        result.post(() -> adjustResultHeight(this, result));
        Unit unit3 = Unit.INSTANCE;
        resultView = result;
        View view4 = getView();
        ImageView closeView = (ImageView) (view4 != null ? view4.findViewById(R.id.iv_close) : null);
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClick(this, v));
        }
    }

    @Override
    public void onDismissRequest() {
        // Same exit steps as onBackClick.
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        FrameLayout layout = tapPositionView;
        if (layout != null) {
            layout.setVisibility(4);
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Hides the close icon while processing, so it cannot interrupt, and shows the blurred bitmap
     * until the real result arrives.
     */
    @Override
    public void onProcessingStart() {
        if (!isAttached()) {
            return;
        }
        View view = getView();
        View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setVisibility(8);
        }
        ResultView result = resultView;
        if (result != null) {
            result.setBitmap(blurredBitmap);
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.setMessage(StringDecoder.decode(""));
            DialogUtils.showSafely(dialog);
        }
    }

    /**
     * The dialog keeps the action. The fallback preview is shown only to non-VIP users, and VIP
     * state is checked live here, not through the cached adEnabled.
     */
    @Override
    public void onLoadingAction(Function0<Unit> action) {
        if (!isAttached()) {
            return;
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.setAction(action);
        }
        if (!VipManager.INSTANCE.isVip()) {
            ResultView result = resultView;
            if (result != null) {
                result.showFallback(blurredBitmap);
            }
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ResultView result = resultView;
        if (result != null) {
            result.setBitmap(bitmap);
        }
    }

    /**
     * forceFinish is set unless all three hold: a result is shown, processing succeeded and a save
     * has started. A null resultView counts as no result shown, because the null Boolean is not
     * equal to TRUE. For example, after a failed load, processSuccess is false, so forceFinish
     * becomes true. It returns false without a dialog when there is no activity.
     */
    public final boolean showBackDialog() {
        ResultView result = resultView;
        if (!Intrinsics.areEqual(result == null ? null : Boolean.valueOf(result.isResultShown()), Boolean.TRUE)
                || !processSuccess || !saveStarted) {
            forceFinish = true;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // The finish callback closes the activity one second after it is called. The retry
        // callback starts the save animation again.
        return BackPressHelper.INSTANCE.show(activity, getChildFragmentManager(), directMode, forceFinish,
                () -> scheduleFinish(this), v -> onSaveRetry(this, v));
    }

    @Override
    public void onListUpdate(List<MaterialItem> list) {
        if (!isAttached()) {
            return;
        }
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            // The new list always opens with item 0 selected.
            tapView.setData(list, 0);
        }
    }

    @Override
    public void onSaveStart(String s) {
        if (!isAttached()) {
            return;
        }
        // saveStarted becomes true here, which showBackDialog needs before it leaves forceFinish
        // unset.
        saveStarted = true;
        ResultView result = resultView;
        if (result != null) {
            result.showProgress(blurredBitmap, trickInfo, s, "");
        }
    }

    /**
     * Starts the save flow: it sets forceFinish and the start time, shows the save overlay and
     * plays or resumes the progress animation. It then posts message 86, starts recording through
     * the presenter and then stops the presenter's animation.
     */
    public final void startSaveAnimation() {
        forceFinish = true;
        saveStartTime = System.currentTimeMillis();
        View view = getView();
        FrameLayout saveContainer = (FrameLayout) (view == null ? null
                : view.findViewById(R.id.fl_save_progress_container));
        // Stays 0 when there is no config, in which case no animation is set on the first run and
        // nothing is resumed on later runs.
        int animationRes = 0;
        if (saveContainer != null) {
            saveContainer.setVisibility(0);
            // The empty listener makes the overlay clickable, so it takes taps while the save is
            // running. onBackIntercept also absorbs back presses while the overlay is visible.
            saveContainer.setOnClickListener(GeneralTrickFragment::onSaveProgressClick);
        }
        SaveAnimConfig config = SaveAnimConfigManager.INSTANCE.getConfig();
        if (config != null) {
            animationRes = config.getAnimationRes();
        }
        if (animationPlayed) {
            if (animationRes != 0) {
                View view2 = getView();
                ProgressView progressView = (ProgressView) (view2 != null ? view2.findViewById(R.id.save_progress)
                        : null);
                if (progressView != null) {
                    progressView.resume();
                }
            }
        } else {
            animationPlayed = true;
            View view2 = getView();
            LottieAnimationView progressView = (ProgressView) (view2 == null ? null
                    : view2.findViewById(R.id.save_progress));
            if (progressView != null) {
                progressView.setImageAssetsFolder(StringDecoder.decode(""));
            }
            if (animationRes != 0) {
                View view3 = getView();
                LottieAnimationView animationView = (ProgressView) (view3 != null
                        ? view3.findViewById(R.id.save_progress) : null);
                if (animationView != null) {
                    animationView.setAnimation(animationRes);
                }
            }
        }
        postMessage(86);
        ITrickPresenter trickPresenter = presenter;
        if (trickPresenter != null) {
            trickPresenter.startRecording();
            trickPresenter.stopAnimation();
        }
    }

    /**
     * Same exit steps as onBackClick. When z is true, the reward helper is also marked as rewarded
     * before the back press.
     */
    @Override
    public void onCancel(boolean z) {
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        FrameLayout layout = tapPositionView;
        if (layout != null) {
            layout.setVisibility(4);
        }
        if (z) {
            RewardAdHelper helper = AdManager.INSTANCE.getRewardAdHelper();
            if (helper != null) {
                helper.setRewarded(true);
            }
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onError() {
        View view = getView();
        CircleProgressBar circleProgressBar = (CircleProgressBar) (view == null ? null
                : view.findViewById(R.id.circle_progress_bar));
        if (circleProgressBar != null) {
            circleProgressBar.stop();
        }
        processSuccess = false;
        ResultView result = resultView;
        if (result != null) {
            result.showError(blurredBitmap);
        }
    }

    /**
     * Marks the process as failed, brings back the tap strip and close icon, and shows the blurred
     * bitmap in the error state.
     */
    @Override
    public void onProcessCanceled() {
        if (!isAttached()) {
            return;
        }
        processSuccess = false;
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.show(false);
        }
        View view = getView();
        View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setVisibility(0);
        }
        ResultView result = resultView;
        if (result != null) {
            result.showError(blurredBitmap);
        }
    }

    @Override
    public void onProgressText(String s) {
        if (!isAttached()) {
            return;
        }
        LoadingDialog dialog = loadingDialog;
        // Messages that arrive while the dialog is hidden are dropped. They are not kept for
        // later.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(s);
        }
    }

    @Override
    public void onSaveResultList(boolean z, List<String> list) {
        // The delay is the minimum display time minus the time already spent. For example, with a
        // 3 s minimum and a save that started 1200 ms ago, the delay is 3000 - 1200 = 1800 ms. If
        // 4000 ms have passed, the delay is -1000, and Android's handler treats a negative delay
        // as zero, so the result shows at once. Nothing is scheduled if the save overlay is not
        // found.
        if (!isAttached()) {
            return;
        }
        View view = getView();
        FrameLayout saveContainer = (FrameLayout) (view == null ? null
                : view.findViewById(R.id.fl_save_progress_container));
        if (saveContainer != null) {
            // keep the save animation on screen for at least the configured time
            saveContainer.postDelayed(() -> showSaveResult(this, z, list),
                    TrickConfig.getMinSaveSeconds() * 1000 - System.currentTimeMillis() + saveStartTime);
        }
    }

    @Override
    public void onEmpty() {
        ResultView result = resultView;
        if (result != null) {
            result.show(true);
        }
    }

    /**
     * Marks the reward first, then takes the same exit path as onBackClick.
     */
    @Override
    public void onExitWithReward(Boolean b) {
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        RewardAdHelper helper = AdManager.INSTANCE.getRewardAdHelper();
        if (helper != null) {
            helper.setRewarded(true);
        }
        FrameLayout layout = tapPositionView;
        if (layout != null) {
            layout.setVisibility(4);
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Same as onError, plus a "try again later" toast.
     */
    @Override
    public void onNoNetwork() {
        View view = getView();
        CircleProgressBar circleProgressBar = (CircleProgressBar) (view == null ? null
                : view.findViewById(R.id.circle_progress_bar));
        if (circleProgressBar != null) {
            circleProgressBar.stop();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toaster.showToastRes(activity, R.string.please_try_again_later);
        }
        processSuccess = false;
        ResultView result = resultView;
        if (result != null) {
            result.showError(blurredBitmap);
        }
    }

    /**
     * Passes the groups to the tap strip, with full-screen mode set to the opposite of z1. When z2
     * is true, it also leaves room for the strip by limiting the result view's height.
     */
    @Override
    public void onGroupsLoaded(Map<String, ? extends List<MaterialItem>> map, List<String> list, String s, boolean z,
            boolean z1, String s1, boolean z2) {
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.setGroups(map, list, s, z2);
            tapView.setFullScreen(!z1);
            tapView.setExchangeGenderTitle(s1);
        }
        if (!z2) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Reserves 160 dp for the strip when z is true and 210 dp otherwise. The result view is
        // made shorter only when the space left is less than the 3:4 height. For example, on a
        // 1080 x 2000 px screen where 210 dp is 578 px, the space left is 1422, which is less than
        // 1440, so the height becomes 1422.
        int i = ScreenUtils.dp2px(context, z ? 160.0F : 210.0F);
        if (i > 0) {
            float f = ScreenUtils.getScreenHeight(getContext()) - i;
            if (f < ScreenUtils.getScreenWidth(getContext()) * 4 / 3) {
                ResultView result = resultView;
                if (result != null) {
                    result.setResultHeight((int) f);
                }
            }
        }
    }

    /**
     * Nothing is shown without an activity. Quit ends the page and Continue asks the presenter to
     * go on with the same trickInfo.
     */
    @Override
    public void showQuitDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            QuitDialog dialog = new QuitDialog();
            final class QuitAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    // Must be set before the back press below, so that onBackIntercept returns
                    // false right away and does not open this dialog again.
                    GeneralTrickFragment.setQuitConfirmed(GeneralTrickFragment.this, true);
                    ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                    if (trickPresenter != null) {
                        trickPresenter.onQuit(true);
                    }
                    FrameLayout layout = GeneralTrickFragment.getTapPositionView(GeneralTrickFragment.this);
                    if (layout != null) {
                        layout.setVisibility(4);
                    }
                    ComponentActivity currentActivity = GeneralTrickFragment.this.getActivity();
                    if (currentActivity != null) {
                        currentActivity.onBackPressed();
                    }
                }

                public QuitAction() {
                    super(0);
                }
            }
            dialog.setOnQuit(new QuitAction());
            final class ContinueAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    ITrickPresenter trickPresenter = GeneralTrickFragment.getPresenter(GeneralTrickFragment.this);
                    if (trickPresenter != null) {
                        trickPresenter.onContinue(GeneralTrickFragment.this.trickInfo);
                    }
                }

                public ContinueAction() {
                    super(0);
                }
            }
            dialog.setOnContinue(new ContinueAction());
            dialog.setOnClose(EmptyCallback2.INSTANCE);
            dialog.show(activity);
        }
    }

    /**
     * Like onProcessCanceled, it clears saveStarted and brings back the tap strip and close icon.
     * It then shows the fallback preview, not the error state, and leaves processSuccess as it is.
     */
    @Override
    public void onTimeout() {
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.show(false);
        }
        View view = getView();
        View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setVisibility(0);
        }
        ResultView result = resultView;
        if (result != null) {
            result.showFallback(blurredBitmap);
        }
    }

    /**
     * The checks run in a fixed order, and the first match decides. A confirmed quit returns
     * false. A visible save overlay or loading overlay returns true. If the presenter is
     * recording, it gets onQuit(z) and false is returned. A visible, running spinner is stopped,
     * the page result is sent to the host and true is returned. Only after all of these does the
     * presenter get onBack and showBackDialog decide. In each check, a null view or presenter
     * counts as a non-match.
     */
    @Override
    public boolean onBackIntercept(boolean z) {
        if (quitConfirmed) {
            return false;
        }
        View view = getView();
        View saveContainer = (FrameLayout) (view == null ? null
                : view.findViewById(R.id.fl_save_progress_container));
        if (Intrinsics.areEqual(saveContainer == null ? null : Boolean.valueOf(saveContainer.getVisibility() == 0),
                Boolean.TRUE)) {
            return true;
        }
        View loadingView = fullScreenLoadingView;
        if (Intrinsics.areEqual(loadingView == null ? null : Boolean.valueOf(loadingView.getVisibility() == 0),
                Boolean.TRUE)) {
            return true;
        }
        ITrickPresenter trickPresenter = presenter;
        if (Intrinsics.areEqual(trickPresenter == null ? null : Boolean.valueOf(trickPresenter.isRecording()),
                Boolean.TRUE)) {
            ITrickPresenter recordingPresenter = presenter;
            if (recordingPresenter != null) {
                recordingPresenter.onQuit(z);
            }
            return false;
        }
        View view2 = getView();
        View progressBar = (CircleProgressBar) (view2 == null ? null : view2.findViewById(R.id.circle_progress_bar));
        // A spinner that is visible but not running falls through to the presenter and the back
        // dialog.
        if (Intrinsics.areEqual(progressBar == null ? null : Boolean.valueOf(progressBar.getVisibility() == 0),
                Boolean.TRUE)) {
            View view3 = getView();
            CircleProgressBar circleProgressBar = (CircleProgressBar) (view3 == null ? null
                    : view3.findViewById(R.id.circle_progress_bar));
            if (Intrinsics.areEqual(circleProgressBar == null ? null : Boolean.valueOf(circleProgressBar.isRunning()),
                    Boolean.TRUE)) {
                View view4 = getView();
                CircleProgressBar runningBar = (CircleProgressBar) (view4 != null
                        ? view4.findViewById(R.id.circle_progress_bar) : null);
                if (runningBar != null) {
                    runningBar.stop();
                }
                TrickHost host = getTrickHost();
                if (host != null) {
                    host.onPageResult(pageResult);
                }
                return true;
            }
        }
        ITrickPresenter backPresenter = presenter;
        if (backPresenter != null) {
            backPresenter.onBack();
        }
        return showBackDialog();
    }

    /**
     * The layout must be set before initViews and setupSaveLayout. The presenter gets full-screen
     * mode when either fullScreen or directMode is set, and an empty string when fromPage is null.
     */
    @Override
    public void onPageCreated(Bundle bundle) {
        super.onPageCreated(bundle);
        setLayout(R.layout.fragment_general_trick);
        initViews();
        setupSaveLayout();
        ITrickPresenter trickPresenter = presenter;
        if (trickPresenter != null) {
            String s = sceneId;
            boolean z = fullScreen || directMode;
            String s1 = fromPage;
            trickPresenter.init(s, z, s1 == null ? "" : s1, extraInfo, cancelable, sourcePath, mediaUri,
                    clearCleanTime, ctaText, autoDismiss);
        }
    }

    /**
     * The page result goes to the host only while there is still an activity. After that, each
     * view's own resources are released and its field set to null, so posted callbacks and status
     * events that come later find null and do nothing.
     */
    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        if (getActivity() != null) {
            TrickHost host = getTrickHost();
            if (host != null) {
                host.onPageResult(pageResult);
            }
        }
        FullScreenLoadingView loadingView = fullScreenLoadingView;
        if (loadingView != null) {
            loadingView.setOnClickListener(null);
            loadingView.release();
        }
        fullScreenLoadingView = null;
        ResultView result = resultView;
        if (result != null) {
            result.clearAll();
        }
        resultView = null;
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.destroy();
        }
        tapPositionView = null;
        View view = getView();
        ImageView closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setOnClickListener(null);
        }
        // AdManager is a shared singleton, so its listener, host, target and releasable are
        // cleared here so they do not keep this page reachable after it is destroyed.
        AdManager.INSTANCE.setListener(null);
        Releasable releasable = AdManager.INSTANCE.getReleasable();
        if (releasable != null) {
            releasable.release();
        }
        AdManager.INSTANCE.setHost(null);
        AdManager.INSTANCE.setTarget(null);
        View view2 = getView();
        FrameLayout loadingContainer = (FrameLayout) (view2 == null ? null
                : view2.findViewById(R.id.fl_full_screen_loading_container));
        // The containers are emptied last, after each view has released its own resources.
        if (loadingContainer != null) {
            loadingContainer.removeAllViews();
        }
        View view3 = getView();
        FrameLayout tapContainer = (FrameLayout) (view3 == null ? null
                : view3.findViewById(R.id.fl_tap_position_container));
        if (tapContainer != null) {
            tapContainer.removeAllViews();
        }
        View view4 = getView();
        FrameLayout resultContainer = (FrameLayout) (view4 != null ? view4.findViewById(R.id.fl_result_container)
                : null);
        if (resultContainer != null) {
            resultContainer.removeAllViews();
        }
    }

    /**
     * Boolean.TRUE takes the exit path, the same as onBackClick. False or null keeps the page open
     * with the tap strip, the close icon and the fallback preview.
     */
    @Override
    public void onResultChanged(Boolean b) {
        if (!isAttached()) {
            return;
        }
        saveStarted = false;
        if (Intrinsics.areEqual(b, Boolean.TRUE)) {
            FrameLayout layout = tapPositionView;
            if (layout != null) {
                layout.setVisibility(4);
            }
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return;
        }
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.show(false);
        }
        View view = getView();
        View closeView = (ImageView) (view == null ? null : view.findViewById(R.id.iv_close));
        if (closeView != null) {
            closeView.setVisibility(0);
        }
        ResultView result = resultView;
        if (result != null) {
            result.showFallback(blurredBitmap);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        ITrickPresenter trickPresenter = presenter;
        if (trickPresenter != null) {
            trickPresenter.onResume();
        }
        // The event is tracked on every resume while ads are off for this process.
        if (!adEnabled) {
            EventTracker.track(StringDecoder.decode(""), null);
        }
    }

    @Override
    public void onTabSelected(int i) {
        if (!isAttached()) {
            return;
        }
        TapPositionView tapView = tapPositionView;
        if (tapView != null) {
            tapView.setSelectTapIndex(i);
        }
    }

    // AdEventListener's steps, joined to this page: the picture is loaded first, then the effects.
    @Override
    public void loadData() {
        prepareBitmapAsync();
    }

    @Override
    public void applyBitmap(Bitmap bitmap) {
        onBitmapReady(bitmap);
    }

    @Override
    public void handleBitmapShown() {
        onReloadGroups();
    }

    /**
     * Back-press handling from the base class goes through the same ordered checks as
     * onBackIntercept.
     */
    @Override
    public boolean shouldHandleBack(boolean fromKey) {
        return onBackIntercept(fromKey);
    }

    @Override
    public void handleAdImpression() {
    }

    @Override
    public void handleAdClicked() {
    }

    @Override
    public void handleAdFailed() {
    }

    /**
     * The same step that the result view's onAdClosed listener runs last.
     */
    @Override
    public void handleAdClosed() {
        onAdSkipped();
    }

    /**
     * Empty on purpose. Setting a click listener makes the view clickable, so it takes taps over
     * the area it covers.
     */
    public static final void onFullScreenLoadingClick(View view) {}

    public static final void onSaveProgressClick(View view) {}

    @Override
    public void onCategoriesLoaded(List<EffectResult> list) {}

    /**
     * Gives static-style access to the ad flag through the Companion field. The
     * DefaultConstructorMarker constructor only calls the plain one.
     */
    public static final class Companion {
        public Companion() {}

        public final boolean isAdEnabled() {
            return GeneralTrickFragment.isAdEnabled();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
