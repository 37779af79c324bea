/*
 * Shows a full-screen dialog that plays an ad video through an InterstitialFullVideoView, with a
 * circular progress ring, a mute/voice toggle and a close button. initDialog sizes the player to
 * the screen while keeping the video's aspect ratio, adds it to the main container, and wires the
 * player's callbacks to the ring and the volume icons. Playback starts only in show, which first
 * hands the event listener to the player. The player therefore only receives a listener that was
 * set before show. Any dismissal reports onAdClose through the listener field.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

public final class InterstitialVideoDialog extends Dialog {

    /**
     * Created in initDialog during construction, so it is non-null afterwards, and show and
     * getVideoProgressMills dereference it without checks.
     */
    public InterstitialFullVideoView interstitialFullVideoView;
    public InterstitialDialog.IDialogEventListener iDialogEventListener;
    public final Activity activity;
    public final SspAdOffer sspAdOffer;

    /**
     * The argument order differs from InterstitialDialog: the theme comes first here.
     */
    public InterstitialVideoDialog(final int themeInt, final Activity activity, final SspAdOffer sspAdOffer) {
        super(activity, themeInt);
        this.activity = activity;
        this.sspAdOffer = sspAdOffer;
        WindowManager.LayoutParams layoutParams = null;
        final Window window = getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
        initDialog();
    }

    private final void initDialog() {
        setContentView(R.layout.layout_interstitial_video_view);
        Util.getDisplayMetrics(getContext());
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                InterstitialDialog.IDialogEventListener iDialogEventListener = InterstitialVideoDialog.this.iDialogEventListener;
                if (iDialogEventListener != null) {
                    iDialogEventListener.onAdClose();
                }
            }
        });

        ((FrameLayout)findViewById(R.id.interstitial_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InterstitialVideoDialog.this.dismiss();
            }
        });
        Util.getDisplayMetrics(getContext());
        int videoWidth = sspAdOffer.getVideoWidth();
        int videoHeight = sspAdOffer.getVideoHeight();
        int widthPixels = Util.widthPixels;
        int heightPixels = Util.heightPixels;
        // Fit the video into the screen while keeping its aspect ratio
        if (videoWidth != 0 && videoHeight != 0) {
            // A 1920x1080 video on a 1080x2340 screen gives 1.78 > 0.46, so the width fills and
            // height = 1080 / 1920 * 1080 = 607 (truncated). A 720x1280 video on a 1080x1920
            // screen has equal ratios, so the else branch keeps the height and width = 1920 / 1280
            // * 720 = 1080.
            if ((float)videoWidth / videoHeight > (float)widthPixels / heightPixels) {
                heightPixels = (int)((float)widthPixels / videoWidth * videoHeight);
            } else {
                widthPixels = (int)((float)heightPixels / videoHeight * videoWidth);
            }
        }
        // Combined with the centre gravity set below, this leaves equal bars on the side that does
        // not fill the screen.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(widthPixels, heightPixels);
        Object tag = InterstitialFullVideoView.TAG;
        Context context = this.getContext();
        this.interstitialFullVideoView = new InterstitialFullVideoView(context, sspAdOffer);
        // The player drives the ring and the icons through these callbacks, so the UI follows
        // volume changes the player makes itself.
        this.interstitialFullVideoView.setOnVideoPlayListener(new InterstitialFullVideoView.OnVideoPlayListener() {
            @Override
            public void onProgressUpdate(int progress) {
                ((CircularRingView)InterstitialVideoDialog.this.findViewById(R.id.video_play_progress)).onProgressUpdate(progress, false);
            }

            @Override
            public void onProgressMax(int maxProgress) {
                ((CircularRingView)InterstitialVideoDialog.this.findViewById(R.id.video_play_progress)).setMaxProgress(maxProgress);
            }

            @Override
            public void onVolumeVoice(boolean voiced) {
                // true shows the voiced icon, false shows the mute icon.
                if (voiced) {
                    InterstitialVideoDialog.this.setVolumeVoiced();
                } else {
                    InterstitialVideoDialog.this.setVolumeMute();
                }

            }
        });
        layoutParams2.gravity = Gravity.CENTER;
        FrameLayout mainVideoView = (FrameLayout)findViewById(R.id.main_video_view);
        InterstitialFullVideoView videoView = this.interstitialFullVideoView;

        mainVideoView.addView(videoView, layoutParams2);
        ((ImageView)findViewById(R.id.video_volume_voiced)).setOnClickListener(new View.OnClickListener() {
            // The voiced icon is the one visible while sound is on, so tapping it mutes both the
            // icons and the player.
            public final void onClick(View it) {
                InterstitialVideoDialog.this.setVolumeMute();
                InterstitialVideoDialog.this.interstitialFullVideoView.setVolumeMute();
            }
        });
        ((ImageView)findViewById(R.id.video_volume_mute)).setOnClickListener(new View.OnClickListener() {
            // Reverse of the handler above: tapping the mute icon restores sound in both the icons
            // and the player.
            public final void onClick(View it) {
                InterstitialVideoDialog.this.setVolumeVoiced();
                InterstitialVideoDialog.this.interstitialFullVideoView.setVolumeVoiced();
            }
        });
        ((FrameLayout)findViewById(R.id.video_root_view)).setOnClickListener(new View.OnClickListener() {
            // The offer's video macros are filled with the current time in milliseconds and the
            // device IP before the player handles the click.
            public final void onClick(View it) {
                SspAdOffer offer = InterstitialVideoDialog.this.sspAdOffer;
                String timestamp = String.valueOf(System.currentTimeMillis());
                String ip = Util.getIp();
                offer.setMacroVideo(timestamp, ip, StringDecoder.jpegQuality(""));
                InterstitialVideoDialog.this.interstitialFullVideoView.dealClickEvent();
            }
        });
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * This only stores the listener. Dismissal reads this field directly, while the player gets
     * its copy in show.
     */
    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(final InterstitialDialog.IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    /**
     * Changes only the icons, not the player's volume. Exactly one of the two icons is visible
     * after this call or after setVolumeMute.
     */
    public final void setVolumeVoiced() {
        ImageView volumeView = (ImageView)InterstitialVideoDialog.this.findViewById(R.id.video_volume_voiced);
        volumeView.setVisibility(View.VISIBLE);
        volumeView = (ImageView)InterstitialVideoDialog.this.findViewById(R.id.video_volume_mute);
        volumeView.setVisibility(View.GONE);
    }

    public final void setVolumeMute() {
        ImageView volumeView = (ImageView)InterstitialVideoDialog.this.findViewById(R.id.video_volume_voiced);
        volumeView.setVisibility(View.GONE);
        volumeView = (ImageView)InterstitialVideoDialog.this.findViewById(R.id.video_volume_mute);
        volumeView.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to the player, which is always present after construction.
     */
    public final int getVideoProgressMills$ssplib_1_6_6_glide4xRelease() {
        return this.interstitialFullVideoView.getVideoDisplayProgressMills();
    }

    @Override
    public void show() {
        // The window is shown before playback starts, so the video begins with the dialog already
        // on screen.
        super.show();
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }
        InterstitialFullVideoView videoView = this.interstitialFullVideoView;

        // A listener set after show reaches the dialog's dismiss handling but not the player until
        // show is called again.
        videoView.setOnIEventListener$ssplib_1_6_6_glide4xRelease(this.iDialogEventListener);
        videoView = this.interstitialFullVideoView;

        videoView.startVideo();
    }
}
