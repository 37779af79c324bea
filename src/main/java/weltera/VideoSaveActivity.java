/*
 * Shows a video item passed in the launching intent inside a rounded player and lets the user save
 * it, go home or leave. onCreate reads the item, and if it is missing or not a MediaItem2 the
 * screen closes at once; otherwise the player and the back, home and save buttons are set up.
 * Saving checks the network, shows a loading dialog and runs a collector on the IO dispatcher,
 * while saveSuccess and saveFailure switch to the main thread to close the dialog, show a toast
 * and flip the done views. The visibility of the done label is the only record of whether a save
 * finished, and back, home and save all branch on it.
 */
package weltera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.filter.camera.lite.R;

import java.io.Serializable;

import app.bar.base.MenuActionListener;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.entity.MediaItem2;
import app.common.base.lib.feature.dialog.ExitDialog;
import app.common.base.lib.feature.dialog.SavingDialogFragment;
import androidx.fragment.app.DialogFragment;
import app.core.common.toast.Toaster;
import app.ui.Callback2.app.ClickThrottle;

import debug.common.common.DebugLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the player layout and the two dialogs as fields so the lifecycle callbacks and the save
 * coroutines can reach them after onCreate.
 */
public final class VideoSaveActivity extends BaseActivity {
    /**
     * Used only as the log tag when DEBUG is set.
     */
    public static final String TAG = StringDecoder.jpegQuality("");
    public static final boolean DEBUG = DebugLog.ENABLED;
    /**
     * Set in setupPlayer; stays null if onCreate closes the screen early, which is why onPause and
     * onResume check it.
     */
    public VideoCoverLayout playerLayout;
    /**
     * Holds the loading fragment between showLoading and dismissLoading; null means none is
     * tracked.
     */
    public SavingDialogFragment loadingDialog;
    /**
     * Cached exit dialog; dismissExitDialog clears it, so showExitDialog builds a new one on each
     * call.
     */
    public ExitDialog exitDialog;

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.by;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(this, com.nornevio.llmbzly.R.color.cd));

        Intent intent = getIntent();
        Serializable item;
        // A null intent gives a null item, which then fails the instanceof test below.
        if (intent == null) {
            item = null;
        } else {
            item = intent.getSerializableExtra(StringDecoder.jpegQuality(""));
        }
        // instanceof is false for null too, so a missing extra, a null intent and an extra of
        // another type all end the screen through finishWithError before any view is wired.
        if (!(item instanceof MediaItem2)) {
            finishWithError();
            return;
        }
        
        // DEBUG is read from DebugLog.ENABLED once, when the class loads.
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.jpegQuality(""), item));
        }
        
        // The two trailing arguments are the default-argument mask and marker.
        BaseCallback.logError(StringDecoder.jpegQuality(""), null, null, null, null,
                null, null, null, null, null, null, null, 4094, null);
        // The cast cannot fail here because the instanceof check above returned early otherwise.
        MediaItem2 mediaItem = (MediaItem2) item;
        // Player setup fills playerLayout, which onPause and onResume use.
        setupPlayer(mediaItem);
        setupClickListeners(mediaItem);
    }

    @Override
    public void initViews() {
        // Configures the top bar with title, subtitle and color from resources, then shows it.
        MenuActionListener barHelper = MenuActionListener.of(this);
        barHelper.setTitle(getString(com.nornevio.llmbzly.R.string.weltera_video_save_title));
        barHelper.setSubtitle(getString(com.nornevio.llmbzly.R.string.weltera_video_save_subtitle));
        barHelper.setColor(com.nornevio.llmbzly.R.color.ai);
        barHelper.show();
    }

    /**
     * Looks up the cover layout twice: once to keep in playerLayout for the lifecycle callbacks
     * and once as a local for setup; a missing view leaves the item unshown and playerLayout null.
     */
    public final void setupPlayer(MediaItem2 mediaItem) {
        playerLayout = (VideoCoverLayout) findViewById(R.id.layout_content);
        VideoCoverLayout layout = (VideoCoverLayout) findViewById(R.id.layout_content);
        if (layout != null) {
            // The ratio comes from the item's CHARSET_NAME value converted to float.
            layout.setRatio((float) mediaItem.CHARSET_NAME());
            VideoPlayerView playView = layout.getPlayVideoView();
            if (playView != null) {
                // The source is the item's CACHE_KEY_PREFIX value; the two zero arguments are
                // passed to the player view unchanged.
                playView.setVideoSource(
                        mediaItem.CACHE_KEY_PREFIX(),
                        0,
                        0.0f
                );
            }
            // setClipToOutline makes the view draw only inside the rounded outline the provider
            // returns.
            layout.setOutlineProvider(new CoverOutlineProvider());
            layout.setClipToOutline(true);
        }
    }

    // Clips the player to rounded corners.
    private static final class CoverOutlineProvider extends ViewOutlineProvider {
        /**
         * Converts 20 dp to pixels with the system display metrics; at a density of 3.0 this gives
         * 60 px, at 2.0 it gives 40 px.
         */
        private final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                Resources.getSystem().getDisplayMetrics());

        @Override
        public void getOutline(View view, Outline outline) {
            // The measured size is read each time the outline is requested, so the rounded
            // rectangle follows layout changes; null arguments leave the outline unset.
            if (outline != null && view != null) {
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), this.radius);
            }
        }
    }

    /**
     * Closes both dialogs before finishing so neither outlives the activity; when called from
     * onCreate both fields are still null and these steps do nothing.
     */
    public final void finishWithError() {
        dismissLoading();
        dismissExitDialog();
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupClickListeners(MediaItem2 mediaItem) {
        // Back and home use ClickThrottle.bindAds with the same trailing arguments, while save
        // goes through ClickThrottle.postDelayed with 1000 and keeps the media item in its
        // listener.
        ClickThrottle.bindAds((ImageView) findViewById(R.id.iv_back), 0L, 
            new BackClickListener(), 1, null);
        
        ClickThrottle.bindAds((ImageView) findViewById(R.id.iv_home), 0L, 
            new HomeClickListener(), 1, null);
        
        ClickThrottle.postDelayed((TextView) findViewById(R.id.tv_save), 1000L, 
            new SaveClickListener(mediaItem));
    }

    /**
     * Kotlin Function1 whose invoke casts its argument to View and forwards it to onBackClick.
     */
    private final class BackClickListener extends Lambda
            implements Function1 {
        BackClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onBackClick((View) view);
            return Unit.INSTANCE;
        }

        public final void onBackClick(View it) {
            // The save state only picks which log call runs; handleBack then decides between
            // leaving and asking through the exit dialog.
            if (VideoSaveActivity.isSaveDoneStatic(VideoSaveActivity.this)) {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            } else {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            }
            VideoSaveActivity.handleBackStatic(VideoSaveActivity.this);
        }
    }

    private final class HomeClickListener extends Lambda
            implements Function1 {
        HomeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onHomeClick((View) view);
            return Unit.INSTANCE;
        }

        public final void onHomeClick(View it) {
            // Home always logs and leaves, whatever the save state.
            BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            VideoSaveActivity.navigateHomeStatic(VideoSaveActivity.this);
        }
    }

    private final class SaveClickListener extends Lambda
            implements Function1 {
        /**
         * Kept so a click can start the save for the item this screen was opened with.
         */
        private final MediaItem2 mediaItem;

        SaveClickListener(MediaItem2 mediaItem) {
            super(1);
            this.mediaItem = mediaItem;
        }

        @Override
        public Object invoke(Object view) {
            onSaveClick((View) view);
            return Unit.INSTANCE;
        }

        public final void onSaveClick(View it) {
            // Once the done label is visible the same button navigates home instead of saving
            // again, so a save can only start while that label is hidden.
            if (VideoSaveActivity.isSaveDoneStatic(VideoSaveActivity.this)) {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoSaveActivity.navigateHomeStatic(VideoSaveActivity.this);
            } else {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoSaveActivity.saveVideoStatic(VideoSaveActivity.this, mediaItem);
            }
        }
    }

    /**
     * Returns false and shows a toast when no network is available; saveVideo uses this to stop
     * before the loading dialog appears.
     */
    public final boolean checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            showToast(com.nornevio.llmbzly.R.string.a8l);
            return false;
        }
        return true;
    }

    /**
     * Shows the toast through the app context from AppContextHolder rather than the activity.
     */
    @StringRes
    public final void showToast(int message) {
        Toaster.show(AppContextHolder.getContext(), message);
    }

    public final void saveVideo(MediaItem2 mediaItem) {
        if (!checkNetwork()) return;
        
        // Launched in the lifecycle scope, so the job is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveVideoCoroutine(mediaItem, null));
    }

    // Shows the loading dialog and runs the save work on a background dispatcher.
    private final class SaveVideoCoroutine
            extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * State-machine label: 0 before the first run, 1 after the work has been handed to the IO
         * dispatcher.
         */
        public int label;
        private final MediaItem2 mediaItem;

        SaveVideoCoroutine(MediaItem2 mediaItem, Continuation<? super SaveVideoCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.mediaItem = mediaItem;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // create makes a fresh coroutine for the same item; invoke runs it from the start with
            // Unit.
            return (Continuation<Unit>) (Continuation) new SaveVideoCoroutine(mediaItem, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((SaveVideoCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            // Label 1 means the coroutine resumed after withContext, and throwOnFailure rethrows
            // any exception raised there; any other label is an illegal state.
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.jpegQuality(""));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // Loading is shown on the launching thread before switching, so it is visible
                // while the IO work runs.
                VideoSaveActivity.showLoadingStatic(VideoSaveActivity.this);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                SaveVideoCollector collector = new SaveVideoCollector(mediaItem, VideoSaveActivity.this, null);
                // label is set to 1 before suspending so the resumed call takes the branch above
                // instead of starting the save again.
                this.label = 1;
                // If withContext returns the suspension marker the coroutine suspends and is
                // resumed later; a direct result falls through to Unit.
                if (BuildersKt.withContext(dispatcher, collector, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Main-thread step after a successful save: closes loading, shows a toast, shows the done
     * views and changes the save label. It has no suspension point, so only label 0 is valid.
     */
    private final class SaveSuccessCoroutine
            extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        SaveSuccessCoroutine(Continuation<? super SaveSuccessCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveSuccessCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((SaveSuccessCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
            }
            ResultKt.throwOnFailure(obj);
            VideoSaveActivity.dismissLoadingStatic(VideoSaveActivity.this);
            VideoSaveActivity.showToastStatic(VideoSaveActivity.this, com.nornevio.llmbzly.R.string.am1);
            // Showing the done views is what makes isSaveDone true, which turns the save button
            // into a home button and lets back leave without the exit dialog.
            VideoSaveActivity.setSaveStateStatic(VideoSaveActivity.this, true);
            TextView saveView = (TextView) findViewById(R.id.tv_save);
            if (saveView != null) {
                saveView.setText(getApplicationContext().getString(com.nornevio.llmbzly.R.string.a2a));
            }
            BaseCallback.logError(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs SaveSuccessCoroutine on the main dispatcher from any caller thread; returns the
     * suspension marker when withContext suspends so the caller suspends too, else Unit.
     */
    public final Object saveSuccess(Continuation<? super Unit> $completion) {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        Object result = BuildersKt.withContext(Dispatchers.getMain(), 
            new SaveSuccessCoroutine(null), $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Mirror of the success step: closes loading, shows the failure toast, hides the done views
     * and sets a different save label text.
     */
    private final class SaveFailureCoroutine
            extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        SaveFailureCoroutine(Continuation<? super SaveFailureCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveFailureCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((SaveFailureCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
            }
            ResultKt.throwOnFailure(obj);
            VideoSaveActivity.dismissLoadingStatic(VideoSaveActivity.this);
            VideoSaveActivity.showToastStatic(VideoSaveActivity.this, com.nornevio.llmbzly.R.string.alz);
            // Hiding the done views keeps isSaveDone false, so the save button keeps saving and
            // back still goes through the exit dialog.
            VideoSaveActivity.setSaveStateStatic(VideoSaveActivity.this, false);
            TextView saveView = (TextView) findViewById(R.id.tv_save);
            if (saveView != null) {
                saveView.setText(getApplicationContext().getString(com.nornevio.llmbzly.R.string.ai0));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern as saveSuccess, running SaveFailureCoroutine on the main dispatcher.
     */
    public final Object saveFailure(Continuation<? super Unit> $completion) {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        Object result = BuildersKt.withContext(Dispatchers.getMain(), 
            new SaveFailureCoroutine(null), $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Toggles the home button, the done label and both guide lines together, using GONE so hidden
     * views take no space; the done label's visibility is what isSaveDone reads.
     */
    public final void setSaveViewsVisible(boolean visible) {
        ImageView homeView = (ImageView) findViewById(R.id.iv_home);
        if (homeView != null) {
            homeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        TextView saveDoneView = (TextView) findViewById(R.id.tv_save_done);
        if (saveDoneView != null) {
            saveDoneView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        View topGuide = findViewById(R.id.view_guide_line_top);
        if (topGuide != null) {
            topGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        View bottomGuide = findViewById(R.id.view_guide_line_bottom);
        if (bottomGuide != null) {
            bottomGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showExitDialog() {
        // Dismissing first always clears exitDialog, so the null check below is always true and a
        // new dialog is built on every call.
        dismissExitDialog();
        
        if (exitDialog == null) {
            // Of the three callbacks, two only dismiss the dialog, while ExitDialogCallback
            // dismisses it and finishes the activity.
            exitDialog = new ExitDialog(
                this,
                getString(com.nornevio.llmbzly.R.string.sx),
                getString(com.nornevio.llmbzly.R.string.sw),
                getString(com.nornevio.llmbzly.R.string.su),
                getString(com.nornevio.llmbzly.R.string.sv),
                ExitCancelListener.INSTANCE,
                new ExitDialogCallback(),
                ExitConfirmListener.INSTANCE
            );
        }
        
        if (exitDialog != null) {
            exitDialog.show();
        }
    }

    // Closes the exit dialog.
    private static final class ExitCancelListener extends Lambda
            implements Function1 {
        /**
         * Stateless, so one shared instance serves every dialog.
         */
        public static final ExitCancelListener INSTANCE = new ExitCancelListener();

        ExitCancelListener() {
            super(1);
        }

        @Override
        public Object invoke(Object dialog) {
            ((Dialog) dialog).dismiss();
            return Unit.INSTANCE;
        }
    }

    // Closes the exit dialog.
    private static final class ExitConfirmListener extends Lambda
            implements Function1 {
        public static final ExitConfirmListener INSTANCE = new ExitConfirmListener();

        ExitConfirmListener() {
            super(1);
        }

        @Override
        public Object invoke(Object dialog) {
            ((Dialog) dialog).dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class rather than a static one because it must finish the enclosing activity.
     */
    private final class ExitDialogCallback extends Lambda
            implements Function1 {
        ExitDialogCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            finishAfterDismiss((Dialog) p1);
            return Unit.INSTANCE;
        }

        public final void finishAfterDismiss(Dialog dialog) {
            dialog.dismiss();
            // The transition override is applied only when other activities sit below this one in
            // the task.
            if (!isTaskRoot()) {
                overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
            }
            VideoSaveActivity.this.finish();
        }
    }

    /**
     * Starts the launcher's base intent and finishes this screen so it is not left behind; when
     * the screen is not the task root, the custom transition is set first.
     */
    public final void navigateHome() {
        if (!isTaskRoot()) {
            overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
        }
        startActivity(LauncherActivity.launcher.createBaseIntent(this));
        finish();
    }

    /**
     * Returns the value of DEBUG captured at class load.
     */
    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * These static wrappers let the listeners, coroutines and other classes call instance methods
     * by passing the activity in.
     */
    public static final boolean isSaveDoneStatic(VideoSaveActivity activity) {
        return activity.isSaveDone();
    }

    public static final void handleBackStatic(VideoSaveActivity activity) {
        activity.handleBack();
    }

    public static final void navigateHomeStatic(VideoSaveActivity activity) {
        activity.navigateHome();
    }

    public static final void saveVideoStatic(VideoSaveActivity activity, MediaItem2 mediaItem) {
        activity.saveVideo(mediaItem);
    }

    /**
     * This only toggles view visibility, which is how the save state is stored.
     */
    public static final void setSaveStateStatic(VideoSaveActivity activity, boolean saved) {
        activity.setSaveViewsVisible(saved);
    }

    public static final void showLoadingStatic(VideoSaveActivity activity) {
        activity.showLoading();
    }

    public static final void dismissLoadingStatic(VideoSaveActivity activity) {
        activity.dismissLoading();
    }

    public static final void showToastStatic(VideoSaveActivity activity, int message) {
        activity.showToast(message);
    }

    public static final Object saveSuccessStatic(VideoSaveActivity activity, Continuation<? super Unit> $completion) {
        return activity.saveSuccess($completion);
    }

    public static final Object saveFailureStatic(VideoSaveActivity activity, Continuation<? super Unit> $completion) {
        return activity.saveFailure($completion);
    }

    public final void dismissExitDialog() {
        // Always clears the field, even when no dialog was shown.
        if (exitDialog != null) exitDialog.dismiss();
        exitDialog = null;
    }

    /**
     * Derives the save state from the done label: true only when the view exists and is VISIBLE,
     * so a missing view counts as not saved.
     */
    public final boolean isSaveDone() {
        TextView doneView = (TextView) findViewById(R.id.tv_save_done);
        Boolean visible = doneView == null ? null : Boolean.valueOf(doneView.getVisibility() == View.VISIBLE);
        return Intrinsics.areEqual(Boolean.TRUE, visible);
    }

    public final void handleBack() {
        if (isSaveDone()) {
            // Calls the base class's back handling, not this class's override, so the logging in
            // onBackPressed does not run again and no loop forms.
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    public final void showLoading() {
        // Dismissing first clears the field, so the null check always passes and each call shows a
        // fresh fragment.
        dismissLoading();
        if (loadingDialog == null) {
            SavingDialogFragment dialog = SavingDialogFragment.Companion.newInstance();
            // show commits a fragment transaction through the support fragment manager.
            dialog.show(getSupportFragmentManager(), StringDecoder.jpegQuality(""));
            loadingDialog = dialog;
        }
    }

    public final void dismissLoading() {
        // A dialog hidden while the screen is stopped is dismissed too, or it shows again on return.
        Boolean isShown = loadingDialog == null 
            ? null
            : Boolean.valueOf(loadingDialog.getDialog() != null);

        // getDialog is null until the fragment has created its dialog; in that case the dismiss is
        // skipped but the field is still cleared.
        if (Intrinsics.areEqual(Boolean.TRUE, isShown)) {
            DialogFragment dialog = loadingDialog;
            if (dialog != null) {
                // dismissAllowingStateLoss lets this run after the activity state is saved, such
                // as from onDestroy, without throwing.
                dialog.dismissAllowingStateLoss();
            }
        }
        loadingDialog = null;
    }

    @Override
    public void onBackPressed() {
        // Both branches log a share event; handleBack then either leaves or shows the exit dialog.
        if (isSaveDone()) {
            BaseCallback.logShare(
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                null, null, null, null, null, 131006, null
            );
        } else {
            BaseCallback.logShare(
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                null, null, null, null, null, 131006, null
            );
        }
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any tracked loading fragment when the screen goes away.
        dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerLayout != null) {
            VideoPlayerView player = playerLayout.getPlayVideoView();
            if (player != null) {
                // Pauses playback when the screen leaves the foreground; onResume starts it again.
                player.pauseAndSave();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerLayout != null) {
            VideoPlayerView player = playerLayout.getPlayVideoView();
            if (player != null) {
                // Starts playback on every resume, including the first one after onCreate.
                player.play();
            }
        }
    }
}
