/*
 * Shows a centered, non-cancelable popup that plays a video from a path built with the app's
 * package name and keeps it looping. A tap on the R.id.aof layout, accepted at most once per
 * second, shows a loading dialog and starts SourceAdapter.launch with five callbacks. Those
 * callbacks report errors, cancel the popup, or record agreement in a flag that DismissCallback
 * reads to choose between navigating and resetting. The close button and the back key both log an
 * event, store a true preference and dismiss. Dismissing also cancels the lazily built coroutine
 * scope and loading dialog.
 */
package app.promo.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;

import weltera.CustomVideoView;

import com.nornevio.llmbzly.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;

import core.billing.lib.client.api.flow.SourceAdapter;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import core.common.lib.support.view.loading.LoadingDialog;
import app.core.common.toast.Toaster;
import core.ui.lib.widget.popup.BasePopupDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VideoPromoDialog extends BasePopupDialog {

    /**
     * Static, so it applies to every instance and to DismissCallback; it gates each Log.e call in
     * these files and starts false.
     */
    public static boolean loggingEnabled = false;

    public final ComponentActivity activity;
    /**
     * Lazy holder of the CoroutineScope from ConfigProvider; it is read through getViewModel,
     * which builds the scope on the first call.
     */
    public final Lazy viewModel;
    /**
     * Lazy holder of the LoadingDialog for the owning activity, built on the first getDialog call.
     */
    public final Lazy dialogLazy;
    /**
     * Minimum gap in milliseconds that onDebouncedClick requires between accepted clicks.
     */
    public final long clickIntervalMillis = 1000L;
    /**
     * Time of the last accepted click, from System.currentTimeMillis; it starts at 0, so the first
     * click always passes the check.
     */
    public long lastClickTime;

    /**
     * Assigned in onCreate from the layout and may be null if the view is absent, which is why
     * every use checks it first.
     */
    public CustomVideoView videoView;

    static {
        StringDecoder.decode("");
    }

    public final CoroutineScope getViewModel() {
        return (CoroutineScope) viewModel.getValue();
    }

    /**
     * Both lazies are only declared here; neither the scope nor the LoadingDialog exists until it
     * is first accessed.
     */
    public VideoPromoDialog(final ComponentActivity activity) {
        super(activity);
        this.activity = activity;
        this.viewModel = LazyKt.lazy(ConfigProvider.INSTANCE);
        final class LoadingDialogProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(VideoPromoDialog.this.activity);
            }

            LoadingDialogProvider() {
                super(0);
            }
        }
        this.dialogLazy = LazyKt.lazy(new LoadingDialogProvider());
    }

    public final LoadingDialog getDialog() {
        return (LoadingDialog) this.dialogLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.rl);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        Window window2 = getWindow();
        if (window2 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window whose height
            // wraps its content.
            window2.setLayout(-1, -2);
        }

        // Outside touches do not cancel the dialog, but the back key still reaches the overridden
        // onBackPressed, which dismisses it.
        setCancelable(false);

        videoView = this.findViewById(R.id.b6g);
        // Video setup uses videoView, so it must run after the lookup above.
        setupVideo();

        LinearLayout ll_promo_time = this.findViewById(R.id.aof);
        if (ll_promo_time != null) {
            // Clicks go through onDebouncedClick, which drops repeats within clickIntervalMillis
            // before opening the options flow.
            ll_promo_time.setOnClickListener(v -> onDebouncedClick(this, v));
        }

        ImageView iv_close = this.findViewById(R.id.j2);
        if (iv_close != null) {
            iv_close.setOnClickListener(v -> onCloseClicked(this, v));
        }
    }

    /**
     * Builds the video path from a decoded prefix, the package name and a decoded suffix, then
     * wires the prepared and completion listeners. Any exception is printed and swallowed, leaving
     * the dialog open without playback.
     */
    public final void setupVideo() {
        try {
            View view = videoView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            
            String uri = StringDecoder.decode("")
                    + getContext().getPackageName()
                    + StringDecoder.decode("");

            VideoView pathView = this.videoView;
            if (pathView != null) {
                pathView.setVideoPath(uri);
            }

            VideoView listenerView = this.videoView;
            if (listenerView != null) {
                // Playback begins only once the player is prepared, inside onVideoPrepared.
                listenerView.setOnPreparedListener(mp -> onVideoPrepared(this, mp));
            }

            listenerView = this.videoView;
            if (listenerView != null) {
                listenerView.setOnCompletionListener(VideoPromoDialog::restartVideo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the video to fill the view, cropping any overflow, then installs the info listener
     * and starts playback; exceptions are printed and ignored.
     */
    public static final void onVideoPrepared(VideoPromoDialog $this, MediaPlayer mp) {
        try {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                VideoView preparedView = $this.videoView;
                if (preparedView != null) {
                    preparedView.setOnInfoListener(VideoPromoDialog::onVideoInfo);
                }

                preparedView = $this.videoView;
                if (preparedView != null) {
                    preparedView.start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns true for every info event, marking each one as handled.
     */
    public static final boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        return true;
    }

    /**
     * Runs on the first completion: it restarts playback and turns on looping, after which the
     * player repeats the video by itself.
     */
    public static final void restartVideo(MediaPlayer it) {
        it.start();
        it.setLooping(true);

    }

    /**
     * Logs an event with the same arguments used by onBackPressed and onDebouncedClick and stores
     * a true preference. It then dismisses, which also tears down the scope and the loading
     * dialog.
     */
    public static final void onCloseClicked(VideoPromoDialog $this, View it) {
        BaseCallback.logShare(
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131006,
                null
        );
        CommonSharedPrefs.putBoolean(
                StringDecoder.decode(""),
                AppContextHolder.getContext(),
                StringDecoder.decode(""),
                true
        );

        $this.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Logs only after super.show has run, so each display of the dialog produces one event.
        BaseCallback.logError(
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4094,
                null
        );
    }

    /**
     * Shows the loading dialog, then passes five callbacks to SourceAdapter.launch; which of them
     * run, and in what order, is decided there.
     */
    public final void showOptionsDialog() {
        // Flag shared by OnAgree, which sets it, and DismissCallback, which reads it to choose
        // between navigating and resetting.
        Ref.BooleanRef listUtils = new Ref.BooleanRef();
        getDialog().show();
        final class OnError extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            /**
             * Hides the loading dialog and shows a toast; the popup itself stays open.
             */
            public final void handle() {
                getDialog().dismiss();
                Toaster.show(AppContextHolder.getContext(), StringDecoder.decode(""));
            }

            OnError() {
                super(0);
            }
        }
        final class OnCancel extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                if (isLoggingEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // Hides the loading dialog, then cancels the popup; for a Dialog, cancel also
                // calls dismiss, so the scope is cancelled too.
                getDialog().dismiss();
                VideoPromoDialog.this.cancel();
            }

            OnCancel() {
                super(0);
            }
        }
        final class OnRetry extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                if (isLoggingEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // Matches OnError apart from the optional log, so the popup stays open here as
                // well.
                getDialog().dismiss();
                Toaster.show(AppContextHolder.getContext(), StringDecoder.decode(""));
            }

            OnRetry() {
                super(0);
            }
        }
        final class OnAgree extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                if (isLoggingEnabled()) {
                    Log.e(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // Unlike the other preference writes here, this one goes through the activity
                // context rather than AppContextHolder.
                CommonSharedPrefs.putBoolean(
                        StringDecoder.decode(""),
                        activity,
                        StringDecoder.decode(""),
                        true
                );
                // This is the only line that sets the shared flag, so DismissCallback navigates
                // only after OnAgree has run.
                listUtils.element = true;
            }

            OnAgree() {
                super(0);
            }
        }
        SourceAdapter.INSTANCE.launch(
                activity,
                new OnError(),
                new OnCancel(),
                new OnRetry(),
                new DismissCallback(listUtils, this),
                new OnAgree()
        );
    }

    /**
     * The popup closes first, then the scope is cancelled and the loading dialog hidden.
     * getViewModel and getDialog create their objects if they were never used, so each may be
     * built here only to be torn down.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CoroutineScopeKt.cancel(getViewModel(), null);
        getDialog().dismiss();
    }

    /**
     * Replaces the default back handling, so the back key dismisses even though the dialog is not
     * cancelable; it logs and stores the same values as onCloseClicked.
     */
    @Override
    public void onBackPressed() {
        BaseCallback.logShare(
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131006,
                null
        );
        CommonSharedPrefs.putBoolean(
                StringDecoder.decode(""),
                AppContextHolder.getContext(),
                StringDecoder.decode(""),
                true
        );

        this.dismiss();
    }

    /**
     * Example: with lastClickTime at 5000, a click at 5800 gives a gap of 800 and is dropped. A
     * click at 6001 gives 1001, so it is logged, becomes the new lastClickTime and opens
     * showOptionsDialog. A gap of exactly 1000 is dropped because the test is strict.
     */
    public static final void onDebouncedClick(VideoPromoDialog $this, View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within clickIntervalMillis
        if (currentTime - $this.lastClickTime > $this.clickIntervalMillis) {
            BaseCallback.logShare(
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131006,
                    null
            );
            $this.lastClickTime = currentTime;
            $this.showOptionsDialog();
        }
    }

    /**
     * Static accessor used by DismissCallback and by the local callbacks in showOptionsDialog.
     */
    public static final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

}
