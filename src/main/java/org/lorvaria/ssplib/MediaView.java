/*
 * Shows a video ad from an offer inside a frame layout, with play and pause buttons, mute toggles,
 * a seek bar, time labels and a placeholder image over the video. startVideo sets the video path,
 * sizes the surface, may start playback depending on the display type, and loads a preview frame.
 * A main-looper handler runs two loops: one refreshes time and progress each second and reports
 * quartiles, and the other polls until playback runs and then hides the placeholder. Touches,
 * clicks, starts, pauses and completion all report to the offer and to the optional listeners.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.lorvaria.ssplib.net.ParamHelper;
import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds one offer for its lifetime. Playback state lives in isComplete and the three quartile
 * flags, which start true and are each cleared once their event fires.
 */
public final class MediaView extends FrameLayout {
    /**
     * Poll interval in milliseconds for message 1. startPlay and the handler pass the literal 500
     * rather than this constant.
     */
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    public static final Companion Companion = new Companion(null);
    /**
     * The message codes handled by mHandler. The code uses the literals 1 and 0 directly.
     */
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int MSG_UPDATE_PLAY_TIME = 0;
    /**
     * Log tag used only by onWindowFocusChanged. The other log calls decode their own tag.
     */
    public static final String TAG = StringDecoder.jpegQuality("");
    /**
     * Optional. It hears about a click only when the offer's setClicked returns true.
     */
    public INativeAdEventListener eventListener;
    /**
     * Set by onComplete after the first completion or error, and never cleared here. While it is
     * true, a start reports a replay and the progress tracking URLs are skipped.
     */
    public boolean isComplete;
    /**
     * Root returned by inflating the player layout into this view.
     */
    public View mainView;
    /**
     * Null until the VideoView reports prepared. Before that, volume toggles only swap the icons.
     */
    public MediaPlayer mediaPlayer;
    public OnVideoListener videoListener;
    /**
     * Supplies the video URL and receives every touch macro and tracking report. It is fixed at
     * construction.
     */
    public final SspAdOffer mAdOffer;
    /**
     * The constructor sets this to WIFI_AUTO_DISPLAY, and only checkDisplayType reads it.
     */
    public DisplayType displayType;
    /**
     * The quartile flags are never reset, so a replay after completion fires no quartile that
     * already fired.
     */
    public boolean oneQuarter;
    public boolean half;
    public boolean threeQuarter;
    /**
     * Bound to the main looper so its callbacks can touch views. All of its pending messages are
     * dropped in onDetachedFromWindow.
     */
    public final Handler mHandler;

    /**
     * Has no members. The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Always shows the placeholder first. AUTO_DISPLAY starts at once, and WIFI_AUTO_DISPLAY
     * starts only when the network status matches a constant. Any other type leaves the video idle
     * until a play tap or a window focus gain, since onWindowFocusChanged starts playback whatever
     * the type.
     */
    private final void checkDisplayType() {
        placeHolderImpress();
        switch (this.displayType) {
            case AUTO_DISPLAY:
                startPlay();
                return;
            case WIFI_AUTO_DISPLAY:
                // areEqual is null-safe, so a null status just fails the comparison and nothing
                // starts.
                if (Intrinsics.areEqual(ParamHelper.getNetStatus(getContext()), StringDecoder.jpegQuality(""))) {
                    startPlay();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Hides the placeholder 200 ms later through the view's post queue, so the image stays over
     * the video briefly after playback begins.
     */
    private final void delayImageGone() {
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView imageView;
                imageView = MediaView.this.findViewById(R.id.image_view);
                // 8 is View.GONE.
                imageView.setVisibility(8);
            }
        }, 200L);
    }

    // A missing event is reported as the text "null" for every coordinate.
    private final void downEventMacro(MotionEvent motionEvent) {
        String x;
        String y;
        String rawX;
        // Copies the press's local x and y and its screen raw x and y into the offer as strings.
        SspAdOffer sspAdOffer = this.mAdOffer;
        if (motionEvent != null) {
            x = String.valueOf(motionEvent.getX());
        } else {
            x = "null";
        }
        if (motionEvent != null) {
            y = String.valueOf(motionEvent.getY());
        } else {
            y = "null";
        }
        if (motionEvent != null) {
            rawX = String.valueOf(motionEvent.getRawX());
        } else {
            rawX = "null";
        }
        // The four values go in the order x, y, raw x, raw y.
        sspAdOffer.setMacroTouchDownEvent(x, y, rawX, motionEvent != null ? String.valueOf(motionEvent.getRawY()) : "null");
    }

    /**
     * Inflates the layout into this view and wires every control. It runs last in the constructor,
     * after mHandler exists, because the error listener registered here removes its messages.
     */
    private final void initUI() {
        View view = View.inflate(getContext(), R.layout.native_video_player_layout, this);
        this.mainView = view;
        ((ImageView) findViewById(R.id.center_play_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoView videoView = (VideoView) MediaView.this.findViewById(R.id.video_view);
                // The center button toggles: it starts playback when idle and pauses it while
                // playing.
                if (!videoView.isPlaying()) {
                    MediaView.this.startPlay();
                } else {
                    MediaView.this.pausePlay();
                }
            }
        });
        ((ImageView) findViewById(R.id.controlbar_video_play_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoView videoView = (VideoView) MediaView.this.findViewById(R.id.video_view);
                // Unlike the center button, each control-bar button acts in one direction only and
                // ignores taps in the other state.
                if (!videoView.isPlaying()) {
                    MediaView.this.startPlay();
                }
            }
        });
        ((ImageView) findViewById(R.id.controlbar_video_pause_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoView videoView = (VideoView) MediaView.this.findViewById(R.id.video_view);
                if (videoView.isPlaying()) {
                    MediaView.this.pausePlay();
                }
            }
        });
        ((ImageView) findViewById(R.id.video_volume_voiced)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The voiced icon shows while sound is on, so tapping it mutes. The mute icon
                // below does the opposite.
                MediaView.this.setVolumeMute();
                OnVideoListener videoListener = MediaView.this.getVideoListener();
                if (videoListener != null) {
                    videoListener.onVideoMute();
                }
            }
        });
        ((ImageView) findViewById(R.id.video_volume_mute)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediaView.this.setVolumeVoiced();
                OnVideoListener videoListener = MediaView.this.getVideoListener();
                if (videoListener != null) {
                    videoListener.onVideoUnMute();
                }
            }
        });
        ((FrameLayout) findViewById(R.id.video_main)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Integer action;
                // This listener only records coordinates and returns false, so the touch still
                // reaches the click listener set below.
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
                if (motionEvent != null) {
                    action = Integer.valueOf(motionEvent.getAction());
                } else {
                    action = null;
                }
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Move, cancel and other actions are
                // ignored.
                if (action != null && action.intValue() == 0) {
                    if (SspSdkKt.DEBUG) {
                        String rawXText = new StringBuilder(StringDecoder.jpegQuality("")).append((int) motionEvent.getRawX()).toString();
                        Log.d(StringDecoder.jpegQuality(""), rawXText);
                        String rawYText = StringDecoder.jpegQuality("") + ((int) motionEvent.getRawY());
                        Log.d(StringDecoder.jpegQuality(""), rawYText);
                    }
                    MediaView.this.downEventMacro(motionEvent);
                } else if (action != null && action.intValue() == 1) {
                    if (SspSdkKt.DEBUG) {
                        String rawXText = new StringBuilder(StringDecoder.jpegQuality("")).append((int) motionEvent.getRawX()).toString();
                        Log.d(StringDecoder.jpegQuality(""), rawXText);
                        String rawYText = StringDecoder.jpegQuality("") + ((int) motionEvent.getRawY());
                        Log.d(StringDecoder.jpegQuality(""), rawYText);
                    }
                    MediaView.this.upEventMacro(motionEvent);
                }
                return false;
            }
        });
        ((FrameLayout) findViewById(R.id.video_main)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
                SspAdClickHelper sspAdClickHelper = SspAdClickHelper.INSTANCE;
                Context context = MediaView.this.getContext();
                // The click helper runs on every tap of the video area. The video listener and
                // event listener are told only on taps for which setClicked returns true.
                sspAdClickHelper.onClick(context, MediaView.this.mAdOffer);
                if (MediaView.this.mAdOffer.setClicked()) {
                    OnVideoListener videoListener = MediaView.this.getVideoListener();
                    if (videoListener != null) {
                        videoListener.onVideoClick();
                    }
                    INativeAdEventListener nativeAdEventListener = MediaView.this.eventListener;
                    if (nativeAdEventListener != null) {
                        nativeAdEventListener.onClick();
                    }
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
                // Normal completion and errors both end in onComplete.
                MediaView.this.onComplete();
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                TextView endTimeView;
                VideoView videoView;
                SeekBar seekBar;
                // Keeps the prepared player so the mute toggles can change its volume. Each
                // prepare resets it to full volume and shows the voiced icon.
                MediaView.this.mediaPlayer = mediaPlayer;
                MediaView.this.setVolumeVoiced();
                MediaView mediaView = MediaView.this;
                endTimeView = mediaView.findViewById(R.id.video_endTime);
                videoView = MediaView.this.findViewById(R.id.video_view);
                // Duration is in milliseconds, so the seek bar max and the handler's progress
                // values share one unit.
                mediaView.updateTimeFormat(endTimeView, videoView.getDuration());
                seekBar = MediaView.this.findViewById(R.id.video_seekBar);
                videoView = MediaView.this.findViewById(R.id.video_view);
                seekBar.setMax(videoView.getDuration());
                // After completion the placeholder is not hidden here. On a replay it is hidden
                // through the message 1 poll that startPlay queues.
                if (!MediaView.this.isComplete) {
                    MediaView.this.delayImageGone();
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
                // An error is handled as a completion, and then the start poll is cancelled.
                // onComplete already removes message 0.
                MediaView.this.onComplete();
                if (MediaView.this.mHandler.hasMessages(1)) {
                    MediaView.this.mHandler.removeMessages(1);
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
    }

    /**
     * Sets the UI to the finished state and fires onVideoComplete on every call. The play-complete
     * tracking is sent only on the first call, because isComplete is set at the very end.
     */
    private final void onComplete() {
        TextView currentTimeView;
        VideoView videoView;
        SeekBar seekBar;
        ImageView centerPlayButton;
        ImageView playButton;
        ImageView pauseButton;
        if (!this.isComplete) {
            // Passes the current time, the IP from Util and the duration in whole seconds. For
            // example, a 15500 ms video gives 15.
            this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(),
                    String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPlayComplete$camera_app());
        }
        currentTimeView = findViewById(R.id.video_currentTime);
        videoView = findViewById(R.id.video_view);
        // Shows the full duration and fills the seek bar, even when reached through an error
        // before the end.
        updateTimeFormat(currentTimeView, videoView.getDuration());
        seekBar = findViewById(R.id.video_seekBar);
        videoView = findViewById(R.id.video_view);
        seekBar.setProgress(videoView.getDuration());
        centerPlayButton = findViewById(R.id.center_play_button);
        // Alpha 1 shows the center play button again. Visibility 0 is VISIBLE and 8 is GONE.
        centerPlayButton.setAlpha(1.0f);
        playButton = findViewById(R.id.controlbar_video_play_button);
        playButton.setVisibility(0);
        pauseButton = findViewById(R.id.controlbar_video_pause_button);
        pauseButton.setVisibility(8);
        OnVideoListener onVideoListener = this.videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoComplete();
        }
        // Stops the once-a-second time refresh. Message 1 is left for the error path to remove.
        if (this.mHandler.hasMessages(0)) {
            this.mHandler.removeMessages(0);
        }
        this.isComplete = true;
    }

    /**
     * Pauses the video, reports the pause tracking URL on every call, restores the play controls
     * and stops the time refresh. Message 1, if queued, keeps polling until playback resumes.
     */
    private final void pausePlay() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.pause();
        OnVideoListener onVideoListener = this.videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoPause();
        }
        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPause$camera_app());
        ImageView centerPlayButton = findViewById(R.id.center_play_button);
        centerPlayButton.setAlpha(1.0f);
        ImageView pauseButton = findViewById(R.id.controlbar_video_pause_button);
        pauseButton.setVisibility(8);
        ImageView playButton = findViewById(R.id.controlbar_video_play_button);
        playButton.setVisibility(0);
        if (this.mHandler.hasMessages(0)) {
            this.mHandler.removeMessages(0);
        }
    }

    /**
     * Shows the placeholder. Only delayImageGone hides it again.
     */
    private final void placeHolderImpress() {
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setVisibility(0);
    }

    /**
     * Reads a frame from the same URL that startVideo plays, using an empty header map, and shows
     * it in the placeholder. It runs on the calling thread and reads the media, so it can block
     * until the retriever returns. Errors while reading leave the image unchanged, and the
     * retriever is released in every case.
     */
    private final void resetImpressType() {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            SspAdOffer sspAdOffer = this.mAdOffer;
            try {
                mediaMetadataRetriever.setDataSource(sspAdOffer.getAdMainImageUrl(), new HashMap());
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                ImageView imageView = (ImageView) findViewById(R.id.image_view);
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                // the preview frame is optional
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable thrown) {
            // Anything thrown while creating or releasing the retriever leaves unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the controls into the playing state. The center button becomes transparent but can
     * still be clicked. On a resume after pause, the bar shows 0 until the next message 0 tick
     * restores the position.
     */
    private final void restartResetViewStatus() {
        SeekBar seekBar = findViewById(R.id.video_seekBar);
        seekBar.setVisibility(0);
        seekBar = findViewById(R.id.video_seekBar);
        seekBar.setProgress(0);
        ImageView centerPlayButton = findViewById(R.id.center_play_button);
        centerPlayButton.setAlpha(0.0f);
        ImageView playButton = findViewById(R.id.controlbar_video_play_button);
        playButton.setVisibility(8);
        ImageView pauseButton = findViewById(R.id.controlbar_video_pause_button);
        pauseButton.setVisibility(0);
    }

    private final void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    /**
     * Silences both channels only if a player has been prepared, and swaps the icons either way.
     */
    private final void setVolumeMute() {
        MediaPlayer mediaPlayer;
        MediaPlayer it = this.mediaPlayer;
        if (it != null) {
            mediaPlayer = it;
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        ImageView muteView = findViewById(R.id.video_volume_mute);
        muteView.setVisibility(0);
        ImageView voicedView = findViewById(R.id.video_volume_voiced);
        voicedView.setVisibility(8);
    }

    /**
     * Sets both channels to full volume if prepared, and shows the voiced icon.
     */
    private final void setVolumeVoiced() {
        MediaPlayer it = this.mediaPlayer;
        if (it != null) {
            it.setVolume(1.0f, 1.0f);
        }
        ImageView voicedView = findViewById(R.id.video_volume_voiced);
        voicedView.setVisibility(0);
        ImageView muteView = findViewById(R.id.video_volume_mute);
        muteView.setVisibility(8);
    }

    /**
     * Queues the start poll, reports a replay or a first start, resets the controls, starts the
     * VideoView, and then runs the first time refresh at once.
     */
    private final void startPlay() {
        VideoView videoView;
        this.mHandler.sendEmptyMessageDelayed(1, 500L);
        // After completion the start tracking is not sent again, and only onVideoReplay fires.
        if (this.isComplete) {
            OnVideoListener onVideoListener = this.videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoReplay();
            }
        } else {
            // The start macro carries the current time, the IP and a constant progress string.
            this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecoder.jpegQuality(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPlayStart$camera_app());
            this.mAdOffer.onVideoStart$camera_app(StringDecoder.jpegQuality(""));
        }
        restartResetViewStatus();
        videoView = findViewById(R.id.video_view);
        videoView.start();
        // Message 0 runs its first tick immediately and then reschedules itself every 1000 ms.
        this.mHandler.sendEmptyMessage(0);
        OnVideoListener onVideoListener2 = this.videoListener;
        if (onVideoListener2 != null) {
            onVideoListener2.onVideoStart();
        }
    }

    // A missing event is reported as the text "null" for every coordinate.
    private final void upEventMacro(MotionEvent motionEvent) {
        String x;
        String y;
        String rawX;
        SspAdOffer sspAdOffer = this.mAdOffer;
        if (motionEvent != null) {
            x = String.valueOf(motionEvent.getX());
        } else {
            x = "null";
        }
        if (motionEvent != null) {
            y = String.valueOf(motionEvent.getY());
        } else {
            y = "null";
        }
        if (motionEvent != null) {
            rawX = String.valueOf(motionEvent.getRawX());
        } else {
            rawX = "null";
        }
        // Same layout as downEventMacro, but written to the touch-up macro.
        sspAdOffer.setMacroTouchUpEvent(x, y, rawX, motionEvent != null ? String.valueOf(motionEvent.getRawY()) : "null");
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, truncating. For example, 125900
     * ms gives 2 and 5. The -1 that VideoView returns when no duration is known gives 0 and 0. The
     * fixed locale keeps the digits the same on every device.
     */
    private final void updateTimeFormat(TextView textView, int timeMillis) {
        int minutes = (timeMillis / 1000) / 60;
        int seconds = (timeMillis / 1000) % 60;
        Locale locale = Locale.CHINA;
        Object[] objArr = {Integer.valueOf(minutes), Integer.valueOf(seconds)};
        String format = String.format(locale, StringDecoder.jpegQuality(""), Arrays.copyOf(objArr, objArr.length));
        textView.setText(format);
    }

    /**
     * Current playback position in milliseconds, as reported by the VideoView.
     */
    public final int getVideoDisplayProgressMills() {
        VideoView videoView = findViewById(R.id.video_view);
        return videoView.getCurrentPosition();
    }

    public final OnVideoListener getVideoListener() {
        return this.videoListener;
    }

    /**
     * Ties playback to window focus. On gain, it shows the placeholder and, unless the video has
     * completed, starts it if it is idle, whatever the display type. On loss, it pauses a playing
     * video.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        VideoView videoView;
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.jpegQuality("") + hasWindowFocus);
        }
        if (hasWindowFocus) {
            // Shown before any restart, and startPlay's message 1 hides it once playback runs.
            placeHolderImpress();
            if (!this.isComplete) {
                videoView = findViewById(R.id.video_view);
                if (!videoView.isPlaying()) {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, StringDecoder.jpegQuality(""));
                    }
                }
            }
        } else {
            videoView = findViewById(R.id.video_view);
            if (videoView.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops both handler loops. Each loop reschedules itself and would otherwise keep running
        // after detach.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    public final void setAdEventListener(INativeAdEventListener iNativeAdEventListener) {
        this.eventListener = iNativeAdEventListener;
    }

    public final void setVideoListener(OnVideoListener onVideoListener) {
        this.videoListener = onVideoListener;
    }

    /**
     * Entry point. The surface is sized from the parent's current width and height, which are 0
     * before layout. The cast assumes the video view's parent is a ViewGroup, as in the inflated
     * layout. The path is set before checkDisplayType so that startPlay has a source, and the
     * frame loads last.
     */
    public final void startVideo(DisplayType displayType) {
        setDisplayType(displayType);
        ((VideoView) findViewById(R.id.video_view)).setVideoPath(this.mAdOffer.getAdMainImageUrl());
        VideoView videoView = findViewById(R.id.video_view);
        ViewParent parent = videoView.getParent();
        ViewGroup viewGroup = (ViewGroup) parent;
        videoView = findViewById(R.id.video_view);
        videoView.getHolder().setFixedSize(viewGroup.getWidth(), viewGroup.getHeight());
        checkDisplayType();
        resetImpressType();
    }

    /**
     * The handler is built before initUI because the error listener registered there uses it. The
     * quartile flags start true so that each quartile can fire once.
     */
    public MediaView(Context context, SspAdOffer sspAdOffer, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAdOffer = sspAdOffer;
        this.displayType = DisplayType.WIFI_AUTO_DISPLAY;
        this.oneQuarter = true;
        this.half = true;
        this.threeQuarter = true;
        // Message 0 refreshes the play time each second, message 1 polls until playback has started.
        this.mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Progress is the fraction played. For example, 4000 ms of 15000 ms gives 0.267,
                // which fires the one-quarter event. A duration of 0 or -1 yields infinity, NaN or
                // a negative fraction, and none of these is in any band.
                if (message.what == 0) {
                    VideoView videoView = MediaView.this.findViewById(R.id.video_view);
                    int currentPosition = videoView.getCurrentPosition();
                    TextView currentTimeView = MediaView.this.findViewById(R.id.video_currentTime);
                    MediaView.this.updateTimeFormat(currentTimeView, currentPosition);
                    videoView = MediaView.this.findViewById(R.id.video_view);
                    double duration = (double) currentPosition / videoView.getDuration();
                    SeekBar seekBar = MediaView.this.findViewById(R.id.video_seekBar);
                    seekBar.setProgress(currentPosition);
                    // Each quartile is reported once.
                    if (duration >= 0.25d && duration < 0.5d && MediaView.this.oneQuarter) {
                        OnVideoListener videoListener = MediaView.this.getVideoListener();
                        if (videoListener != null) {
                            videoListener.onVideoOneQuarter();
                        }
                        // Tracking is skipped once the video has completed, but the listener
                        // callback is still made.
                        if (!MediaView.this.isComplete) {
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayOneQuarter$camera_app());
                        }
                        MediaView.this.oneQuarter = false;
                    } else if (duration >= 0.5d && duration < 0.75d && MediaView.this.half) {
                        OnVideoListener videoListener2 = MediaView.this.getVideoListener();
                        if (videoListener2 != null) {
                            videoListener2.onVideoMiddle();
                        }
                        if (!MediaView.this.isComplete) {
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayHalf$camera_app());
                        }
                        MediaView.this.half = false;
                    } else if (duration >= 0.75d && duration < 1 && MediaView.this.threeQuarter) {
                        OnVideoListener videoListener3 = MediaView.this.getVideoListener();
                        if (videoListener3 != null) {
                            videoListener3.onVideoThreeQuarter();
                        }
                        if (!MediaView.this.isComplete) {
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayThreeQuarter$camera_app());
                        }
                        MediaView.this.threeQuarter = false;
                    }
                    // Reschedules on the same handler, so the loop runs until pause, completion or
                    // detach removes message 0.
                    message.getTarget().sendEmptyMessageDelayed(0, 1000L);
                } else if (message.what == 1) {
                    // Hides the placeholder once the VideoView reports playing. Otherwise it polls
                    // again 500 ms later.
                    VideoView videoView = MediaView.this.findViewById(R.id.video_view);
                    if (videoView.isPlaying()) {
                        MediaView.this.delayImageGone();
                    } else {
                        message.getTarget().sendEmptyMessageDelayed(1, 500L);
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                    }
                }
                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // for a plain Handler.
                return false;
            }
        });

        initUI();
    }

    // Bit 4 of the mask takes the default attrs, bit 8 the default style.
    public MediaView(Context context, SspAdOffer sspAdOffer, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // With mask 12 both bits are set, so attrs becomes null and the style becomes 0. With mask
        // 8 the given attrs are kept.
        this(context, sspAdOffer, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? 0 : defStyleAttr);
    }

    public MediaView(Context context, SspAdOffer sspAdOffer, AttributeSet attrs) {
        // Mask 8 forces the style to 0 and keeps attrs.
        this(context, sspAdOffer, attrs, 0, 8, null);
    }

    public MediaView(Context context, SspAdOffer sspAdOffer) {
        // Mask 12 drops both attrs and style, so the view uses only code defaults.
        this(context, sspAdOffer, null, 0, 12, null);
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
