/*
 * Shows a full-screen dialog fragment that plays a video in a cover layout and, when its ad-load
 * callback reports the ad shown, opens a PromptDialog. Factory.create puts a string, an int and a
 * double into the arguments Bundle and stores the callback. onViewCreated reads a string, an int
 * and a double back, and only when all three are present does it set up the player, the ad load,
 * the close button and the system bar styling. CACHE_KEY_PREFIX holds the cover layout that
 * onPause and onResume use, and LAST_CLEAN_TIME_KEY holds the prompt so onDestroy can dismiss it.
 * Confirming the prompt runs the stored callback and closes this dialog.
 */
package app.adapter.list.bind.ad.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import weltera.VideoCoverLayout;
import weltera.VideoPlayerView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.base.BaseDialog;
import app.adapter.list.bind.dialog.guide.PromptDialog;
import app.core.common.feature.analytics.BaseCallback;
import app.AppContextHolder;
import app.adapter.list.common.event.EventHelper;
import com.gyf.immersionbar.ImmersionBar;
import common.util.DownloadResult.Keys.AppContextProvider;
import debug.config.build.BuildFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdCacheManager extends BaseDialog {
    /**
     * Action run when the prompt is confirmed. It is set through setCallback, normally by
     * Factory.create, and may be null, which the confirm path checks.
     */
    public Function0<Unit> LAST_UPDATE_KEY;
    /**
     * Set by setupPlayer and null until then, so onPause and onResume do nothing before the player
     * has been set up.
     */
    public VideoCoverLayout CACHE_KEY_PREFIX;
    /**
     * Latest prompt from showExitDialog. Each call replaces it, so onDestroy dismisses only the
     * one held here.
     */
    public PromptDialog LAST_CLEAN_TIME_KEY;
    public static final Factory CHECK_KEY_FORMAT;
    public static final String PREF_RECORDS_KEY;
    /**
     * Copied from BuildFlags.DEBUG once at class load. It gates the debug log in onViewCreated.
     */
    public static final boolean KEY_PREFIX;

    static {
        PREF_RECORDS_KEY = StringDecoder.decode("");
        CHECK_KEY_FORMAT = new Factory();
        KEY_PREFIX = BuildFlags.DEBUG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s7;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle argumentss = this.getArguments();
        String videoUrl = "";
        // -1 and -1.0 mark a value as not supplied. The getInt and getDouble defaults below use
        // the same values, so a missing key leaves them unchanged.
        int type = -1;
        double ratio = -1.0D;
        if (argumentss != null) {
            String string = argumentss.getString(StringDecoder.decode(""));
            if (string != null) {
                videoUrl = string;
            }
        }

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            type = arguments.getInt(StringDecoder.decode(""), -1);
        }

        Bundle param2 = this.getArguments();
        if (param2 != null) {
            ratio = param2.getDouble(StringDecoder.decode(""), -1.0D);
        }

        // Only set up the view when all arguments were supplied
        if ((videoUrl.length() == 0 ? 1 : 0) == 0 && type != -1 && ratio != -1.0D) {
            if (KEY_PREFIX) {
                Log.d(PREF_RECORDS_KEY, StringDecoder.decode("") + videoUrl + StringDecoder.decode("") + type + StringDecoder.decode("") + ratio);
            }

            this.setupPlayer(videoUrl, type, ratio);
            this.loadAd(new BaseDialog.Callback2() {
                @Override
                public void onAdShown() {
                    BaseDialog.Callback2.DefaultImpls.onShown(this);
                    // Every time the ad reports shown, a new prompt is opened and logged, and
                    // showExitDialog overwrites LAST_CLEAN_TIME_KEY.
                    AdCacheManager.this.showExitDialog();
                    BaseCallback.logShare$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                }

                @Override
                public void onAdDismissed() {
                }
            });
            // The close view opens the same prompt instead of dismissing directly, so the callback
            // only runs through the prompt's confirm action.
            view.findViewById(R.id.xx).setOnClickListener((el) -> {
                onCloseClick(this, el);
            });
            ImmersionBar barStyle = ImmersionBar.with(this);
            // Dark status bar text and dark navigation icons both follow the MAIN key. init()
            // comes last because it applies the settings made before it.
            barStyle.statusBarDarkFont(AppContextProvider.isEnabled(AppContextProvider.Key.MAIN));
            barStyle.navigationBarDarkIcon(AppContextProvider.isEnabled(AppContextProvider.Key.MAIN));
            barStyle.navigationBarColor(R.color.ai);
            barStyle.init();
        }

    }

    @Override
    public float getDimAmount() {
        // Zero leaves the content behind this full-screen dialog undimmed.
        return 0.0F;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT, so the window fills the screen in both directions. The
                // changed attributes take effect through setAttributes below.
                attributes.width = -1;
                attributes.height = -1;
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
                window.setAttributes(attributes);
            }
        }

    }

    public final void setupPlayer(String videoUrl, int type, double ratio) {
        View view = this.getView();
        // The field keeps the layout for onPause and onResume, while the local lookup drives the
        // setup here. Both are null if the view does not exist yet.
        this.CACHE_KEY_PREFIX = (VideoCoverLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.layout_content));
        View contentView = this.getView();
        VideoCoverLayout coverLayout = (VideoCoverLayout) (contentView != null ? contentView.findViewById(com.filter.camera.lite.R.id.layout_content) : null);
        if (coverLayout != null) {
            // The double is narrowed to float, so 0.5625 becomes 0.5625f.
            coverLayout.setRatio((float) ratio);
            VideoPlayerView playVideoView = coverLayout.getPlayVideoView();
            if (playVideoView != null) {
                playVideoView.setVideoSource(videoUrl, type, 0.0F);
            }

            // Clips the player to rounded corners
            coverLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View target, Outline outline) {
                    float outerRadius = 30.0F;
                    // Example: a 600 by 400 view gets the rectangle (0, 0, 600, 400) with 30-pixel
                    // corners. Size is read on each outline request, so a resized view keeps
                    // matching corners.
                    outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), outerRadius);
                }
            });
            // Without clipping, the outline would only shape shadows and the video would still
            // draw square corners.
            coverLayout.setClipToOutline(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the prompt so it does not remain on the activity after this dialog is
        // destroyed.
        AppCompatDialog dialog = this.LAST_CLEAN_TIME_KEY;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        VideoCoverLayout coverLayout = this.CACHE_KEY_PREFIX;
        if (coverLayout != null) {
            VideoPlayerView playVideoView = coverLayout.getPlayVideoView();
            if (playVideoView != null) {
                // Paired with play() in onResume, so playback stops and restarts with the fragment
                // lifecycle.
                playVideoView.pauseAndSave();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        VideoCoverLayout coverLayout = this.CACHE_KEY_PREFIX;
        if (coverLayout != null) {
            VideoPlayerView playVideoView = coverLayout.getPlayVideoView();
            if (playVideoView != null) {
                playVideoView.play();
            }
        }

        // This event is logged on every resume while EventHelper.isShown holds, not only the first
        // one.
        if (EventHelper.isShown(AppContextHolder.getContext())) {
            BaseCallback.logError$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        }

    }

    public final void showExitDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Confirm logs, closes the prompt, runs the callback if set and then closes this
            // dialog, so the callback runs before this dialog is dismissed.
            Function1<Dialog, Unit> onConfirm = it -> {
                BaseCallback.logShare$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                it.dismiss();
                Function0<Unit> callback = AdCacheManager.this.getCallback();
                if (callback != null) {
                    callback.invoke();
                }

                AdCacheManager.this.dismiss();
                return Unit.INSTANCE;
            };
            // Cancel and close only return Unit and take no action of their own here.
            Function1<Dialog, Unit> onCancel = it -> Unit.INSTANCE;
            Function1<Dialog, Unit> onClose = it -> Unit.INSTANCE;
            PromptDialog dialog = new PromptDialog(activity, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), onCancel, onConfirm, onClose);
            this.LAST_CLEAN_TIME_KEY = dialog;
            dialog.show();
        }

    }

    /**
     * Static helper that the click lambda calls with the enclosing dialog. It opens the prompt
     * first and then logs.
     */
    public static final void onCloseClick(AdCacheManager dialog, View v) {
        dialog.showExitDialog();
        BaseCallback.logShare$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
    }

    public final Function0<Unit> getCallback() {
        return this.LAST_UPDATE_KEY;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.LAST_UPDATE_KEY = callback;
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Only the three values go into the arguments Bundle. The callback is held in a field
         * through setCallback, and json is stored as the string argument.
         */
        public final AdCacheManager create(String json, int type, double ratio, Function0<Unit> callback) {
            AdCacheManager dialog = new AdCacheManager();
            Bundle argumentss = new Bundle();
            argumentss.putString(StringDecoder.decode(""), json);
            argumentss.putInt(StringDecoder.decode(""), type);
            argumentss.putDouble(StringDecoder.decode(""), ratio);
            Unit unit = Unit.INSTANCE;
            dialog.setArguments(argumentss);
            dialog.setCallback(callback);
            return dialog;
        }
    }
}
