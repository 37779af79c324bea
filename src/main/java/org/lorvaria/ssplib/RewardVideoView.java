/*
 * Plays a reward video ad, reports its start, quarter, pause and completion points to ad tracking,
 * and passes playback events to two kinds of listener. The constructors inflate the layout and
 * wire the view callbacks through initUI. A caller then sets the ad with initData and only after
 * that calls startVideo, because sizing, click handling and every tracking call read mAdOffer.
 * Once playback starts, mHandler polls once a second to advance the progress ring and fire quarter
 * events, and polls every 500 ms until the video plays so it can hide the placeholder image.
 * Window focus changes pause and resume playback, and completion or error shows the placeholder
 * again and stops the progress loop.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.HashMap;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

public final class RewardVideoView extends FrameLayout {
    /**
     * Message code for the progress loop, which reschedules itself every 1000 ms while the video
     * plays.
     */
    public static final int UPDATE_PLAY_TIME = 0;
    /**
     * Message code for the start check, which repeats every CHECK_VIDEO_STATUS_MILLS until the
     * VideoView reports it is playing.
     */
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    public View mainView;

    public static final String TAG = StringDecoder.decode("");
    public SspAdOffer mAdOffer;
    public IRewardVideoListener mRewardVideoListener;

    public MediaPlayer mediaPlayer;
    public boolean isVideoPrepared;
    public boolean isComplete;
    public boolean isVideoStartPlayed;

    /**
     * These three flags gate the listener callbacks for each quarter band. They start true and are
     * cleared once their band is reached, and nothing in this class sets them back, so a replay
     * does not fire these callbacks again.
     */
    public boolean oneQuarter = true;
    public boolean half = true;
    public boolean threeQuarter = true;
    /**
     * These flags make each progress tracking call fire at most once for the lifetime of this
     * view.
     */
    public boolean video25ProgressPlayed;
    public boolean video50ProgressPlayed;
    public boolean video75ProgressPlayed;
    public boolean video100ProgressPlayed;

    /**
     * Pause tracking is sent only on the first pause, although later pauses still notify the
     * listener.
     */
    public boolean videoPausePlayed;

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the view, so
     * both polling loops run on the UI thread.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            if (message.what == UPDATE_PLAY_TIME) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                int currentPosition = videoView.getCurrentPosition();
                VideoView videoView1 = (VideoView) findViewById(
                        org.lorvaria.ssplib.R.id.video_view);
                // The ratio of position to duration picks the band. For example, 7500 ms of a
                // 30000 ms video gives 0.25, which falls in the first band and reports 7 whole
                // seconds. While the duration is unknown or zero, the ratio is negative, infinite
                // or NaN and matches no band.
                double d = currentPosition / (((double) videoView1.getDuration()));

                updateProgress(currentPosition);
                // Because of the else-if chain, at most one band fires per tick. A band skipped
                // between two one-second ticks never fires for that play.
                if (d >= 0.25 && d < 0.50 && oneQuarter) {
                    {
                        OnVideoListener onVideoListener = videoListener;
                        if (onVideoListener != null) {
                            onVideoListener.onVideoOneQuarter();
                        }
                    }
                    if (!video25ProgressPlayed) {
                        video25ProgressPlayed = true;
                        // The offer's video macros (current time, IP and whole seconds played) are
                        // set just before each tracking call.
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()),
                                Util.getIp(),
                                String.valueOf(currentPosition / 1000));
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                                mAdOffer.getUrlVTPlayOneQuarter$camera_app());
                    }
                    oneQuarter = false;
                } else if (d >= 0.50 && d < 0.75 && half) {
                    {
                        OnVideoListener onVideoListener = videoListener;
                        if (onVideoListener != null) {
                            onVideoListener.onVideoMiddle();
                        }
                    }
                    if (!video50ProgressPlayed) {
                        video50ProgressPlayed = true;
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()),
                                Util.getIp(),
                                String.valueOf(currentPosition / 1000));
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                                mAdOffer.getUrlVTPlayHalf$camera_app());
                    }
                    half = false;
                } else if (d >= 0.75 && d < 1 && threeQuarter) {
                    {
                        OnVideoListener onVideoListener = videoListener;
                        if (onVideoListener != null) {
                            onVideoListener.onVideoThreeQuarter();
                        }
                    }
                    if (!video75ProgressPlayed) {
                        video75ProgressPlayed = true;
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()),
                                Util.getIp(),
                                String.valueOf(currentPosition / 1000));
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                                mAdOffer.getUrlVTPlayThreeQuarter$camera_app());
                    }
                    threeQuarter = false;
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + d);
                }

                // The loop keeps running until onComplete or pausePlay removes pending
                // UPDATE_PLAY_TIME messages.
                message.getTarget().sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 1000);
            } else if (message.what == MSG_CHECK_VIDEO_STATUS) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                // Once playback is running, the placeholder is hidden after a further 200 ms and
                // polling stops. Until then, the check repeats every 500 ms.
                if (videoView.isPlaying()) {
                    delayImageGone();
                } else {
                    message.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS,
                            CHECK_VIDEO_STATUS_MILLS);
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which this class
            // does not override.
            return false;
        }
    });

    public OnVideoListener videoListener;
    public static final Companion Companion = new Companion();

    private void initUI() {
        // The layout is inflated into this view itself. Every findViewById call in the class
        // depends on the ids it provides.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.reward_video_view, this);
        mainView = inflate;
        ImageView imageView3 = (ImageView) findViewById(R.id.center_play_button);
        imageView3.setVisibility(View.GONE);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.video_main);
        // Records touch-down and touch-up coordinates into the offer's macros. It returns false,
        // so the touch is not consumed here and other handlers can still act on it.
        frameLayout.setOnTouchListener((view, motionEvent) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Integer action = null;
            if (motionEvent != null) {
                action = Integer.valueOf(motionEvent.getAction());
            }

            if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) motionEvent.getRawX());
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) motionEvent.getRawY());
                }
                downEventMacro(motionEvent);
            } else if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) motionEvent.getRawX());
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) motionEvent.getRawY());
                }
                upEventMacro(motionEvent);
            }
            return false;
        });

        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // On completion, pending start checks are dropped so they do not run after the video ends.
        videoView.setOnCompletionListener(mediaPlayer -> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            onComplete();
            if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
            }
        });
        // On prepare, the MediaPlayer is kept for volume changes, sound is turned on and the
        // ring's maximum is set to the duration in ms. The placeholder is hidden only if the video
        // has not already completed.
        videoView.setOnPreparedListener(mediaPlayer -> {
            this.mediaPlayer = mediaPlayer;
            setVolumeVoiced();
            VideoView videoView1 = (VideoView) findViewById(R.id.video_view);
            initProgress(videoView1.getDuration());
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            isVideoPrepared = true;
            if (!isComplete) {
                delayImageGone();
            }
        });
        // An error goes down the completion path, so the completion tracking URL is also sent
        // after a failure. Returning true marks the error as handled, so VideoView shows no error
        // dialog and does not call the completion listener itself.
        videoView.setOnErrorListener((mediaPlayer, i, i2) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            onComplete();
            return true;
        });

        ImageView imageView = (ImageView) findViewById(R.id.video_volume_voiced);
        // The two icons swap roles: tapping the sound-on icon mutes, and tapping the mute icon
        // turns the sound back on.
        imageView.setOnClickListener(view -> setVolumeMute());
        ImageView imageView2 = (ImageView) findViewById(R.id.video_volume_mute);
        imageView2.setOnClickListener(view -> setVolumeVoiced());
    }

    /**
     * The maximum is the duration in ms, so it matches the millisecond positions later passed to
     * updateProgress.
     */
    private void initProgress(int i) {
        CircularRingView circularRingView = (CircularRingView) findViewById(
                R.id.video_play_progress);
        circularRingView.setMaxProgress(i);
    }

    /**
     * Util.getDisplayMetrics is called before Util.widthPixels and Util.heightPixels are read, and
     * its return value is not used.
     */
    private void initVideoSize() {
        Util.getDisplayMetrics(getContext());
        int videoWidth = mAdOffer.getVideoWidth();
        int videoHeight = mAdOffer.getVideoHeight();
        int displayWidth = Util.widthPixels;
        int displayHeight = Util.heightPixels;

        // Fit the video into the screen while keeping its aspect ratio
        if (videoWidth != 0 && videoHeight != 0) {
            // A video wider than the screen keeps the full width and shrinks its height; otherwise
            // it keeps the full height. For example, 1280x720 on 1080x2340 gives 1.78 > 0.46, so
            // the height becomes 1080 / 1280 * 720 = 607. If either video dimension is 0, the full
            // screen size is used.
            if ((float) videoWidth / videoHeight > (float) displayWidth / displayHeight) {
                displayHeight = (int) ((float) displayWidth / videoWidth * videoHeight);
            } else {
                displayWidth = (int) ((float) displayHeight / videoHeight * videoWidth);
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(displayWidth, displayHeight);
        layoutParams.addRule(13, -1);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.video_main);
        frameLayout.setLayoutParams(layoutParams);
    }

    private void updateProgress(int i) {
        ((CircularRingView) findViewById(R.id.video_play_progress)).onProgressUpdate(i, true);
    }

    /**
     * Shows the still image over the video. delayImageGone later hides it.
     */
    private void placeHolderImpress() {
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Grabs a frame from the ad URL with empty request headers, shows it as the placeholder and
     * then reports readiness. This runs on the calling thread. Any failure is swallowed, which
     * also skips onAdVideoReady, and the retriever is released in every case.
     */
    private void resetImpressType() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap<>());
            ((ImageView) findViewById(R.id.image_view)).setImageBitmap(
                    mediaMetadataRetriever.getFrameAtTime());

            IRewardVideoListener iRewardVideoListener = mRewardVideoListener;
            if (iRewardVideoListener != null) {
                iRewardVideoListener.onAdVideoReady();
            }
        } catch (Exception ignored) {
        } finally {
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * The start check is queued first. The first play sends start tracking, while a play after
     * completion calls onVideoReplay instead. After the ring is reset to 0 and the video starts,
     * the progress loop begins at once and then onVideoStart fires.
     */
    private void startPlay() {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
        if (isComplete) {
            OnVideoListener onVideoListener = videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoReplay();
            }
        } else {
            setVideoStartTrack();
        }
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);
        OnVideoListener onVideoListener2 = videoListener;
        if (onVideoListener2 != null) {
            onVideoListener2.onVideoStart();
        }
    }

    /**
     * Only the progress ring is reset. The quarter flags and isComplete are left as they are.
     */
    private void restartResetViewStatus() {
        updateProgress(0);
    }

    /**
     * Before prepare, mediaPlayer is null, so only the icons change. The prepare callback applies
     * the volume later. Exceptions, for example from a released player, are swallowed.
     */
    private void setVolumeVoiced() {
        try {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setVolume(1.0f, 1.0f);
            }
            ImageView imageView = (ImageView) findViewById(R.id.video_volume_voiced);
            imageView.setVisibility(View.VISIBLE);
            ImageView imageView2 = (ImageView) findViewById(R.id.video_volume_mute);
            imageView2.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * This mirrors setVolumeVoiced: it sets volume 0 on both channels and shows the mute icon
     * instead of the sound-on icon.
     */
    private void setVolumeMute() {
        try {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setVolume(0.0f, 0.0f);
            }
            ImageView imageView = (ImageView) findViewById(R.id.video_volume_voiced);
            imageView.setVisibility(View.GONE);
            ImageView imageView2 = (ImageView) findViewById(R.id.video_volume_mute);
            imageView2.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
    }

    /**
     * The 200 ms delay is posted through View.postDelayed, so the image is hidden on the UI
     * thread.
     */
    private void delayImageGone() {
        postDelayed(() -> {
            ImageView imageView = (ImageView) findViewById(R.id.image_view);
            imageView.setVisibility(View.GONE);
        }, 200);
    }

    /**
     * The click is handed to SspAdClickHelper with this view's context, the offer is marked
     * clicked, and then both listeners are told in turn.
     */
    private void dealClickEvent() {
        SspAdClickHelper instance = SspAdClickHelper.INSTANCE;
        Context context = getContext();
        instance.onClick(context, mAdOffer);
        mAdOffer.setClicked();
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoClick();
        }
        if (mRewardVideoListener != null) {
            mRewardVideoListener.onAdVideoClicked();
        }
    }

    /**
     * Completion tracking is sent once, with the full duration in whole seconds; for example,
     * 30500 ms reports "30". The ring is filled, the listeners are told, the progress loop is
     * stopped, and isComplete is set last.
     */
    private void onComplete() {
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        if (!video100ProgressPlayed) {
            video100ProgressPlayed = true;
            SspAdOffer sspAdOffer = mAdOffer;
            String valueOf = String.valueOf(System.currentTimeMillis());
            String ip = Util.getIp();
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            sspAdOffer.setMacroVideo(valueOf, ip, String.valueOf(videoView.getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                    mAdOffer.getUrlVTPlayComplete$camera_app());
        }
        VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
        updateProgress(videoView2.getDuration());
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoComplete();
        }
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
        IRewardVideoListener iRewardVideoListener = mRewardVideoListener;
        if (iRewardVideoListener != null) {
            iRewardVideoListener.onVideoComplete();
        }
        isComplete = true;
    }

    /**
     * Only the progress loop is stopped here. A pending start check keeps polling until the video
     * plays again.
     */
    private void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoPause();
        }

        if (!videoPausePlayed) {
            videoPausePlayed = true;
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                    mAdOffer.getUrlVTPause$camera_app());
        }

        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    /**
     * Stores the touch-down position relative to the view (x, y) and to the screen (raw x, raw y)
     * as strings. A null event gives the string "null" for all four values, because String.valueOf
     * receives a null Float.
     */
    private void downEventMacro(MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = mAdOffer;
        String valueOf = String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX())
                : null);
        String valueOf2 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getY()) : null);
        String valueOf3 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null);
        String valueOf4 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null);

        sspAdOffer.setMacroTouchDownEvent(valueOf, valueOf2, valueOf3,
                valueOf4);
    }
    /**
     * Same as downEventMacro, but the values go into the offer's touch-up macros.
     */
    private void upEventMacro(MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = mAdOffer;
        String valueOf = String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX())
                : null);
        String valueOf2 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getY()) : null);
        String valueOf3 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null);
        String valueOf4 = String.valueOf(
                motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null);

        sspAdOffer.setMacroTouchUpEvent(valueOf, valueOf2, valueOf3,
                valueOf4);
    }

    /**
     * Returns the current playback position in milliseconds.
     */
    public final int getVideoDisplayProgressMills() {
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        return videoView.getCurrentPosition();
    }

    /**
     * Must run before startVideo. A tap on the root view counts as an ad click only when SspProp
     * enables reward click tracking for this offer's placement.
     */
    public final void initData(SspAdOffer sspAdOffer) {
        mAdOffer = sspAdOffer;
        ((FrameLayout) findViewById(R.id.video_root_view)).setOnClickListener(view -> {
            SspProp sspProp = SspProp.INSTANCE;
            String adPlacementId = mAdOffer.getAdPlacementId();
            if (sspProp.isRewardClickTrackWithVideo(adPlacementId)) {
                dealClickEvent();
            }
        });
        initVideoSize();
    }

    /**
     * Registers the listener that receives readiness, click and completion events. Passing null
     * stops those callbacks, because every call site checks for null.
     */
    public final void setOnVideoPlayListener(IRewardVideoListener iRewardVideoListener) {
        mRewardVideoListener = iRewardVideoListener;
    }

    /**
     * The offer's getAdMainImageUrl is used as the video path. The surface is fixed to the
     * parent's current size, which is 0x0 if the parent has not been laid out yet. The frame grab
     * in resetImpressType finishes before playback starts.
     */
    public final void startVideo() {
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        SspAdOffer sspAdOffer = mAdOffer;
        videoView.setVideoPath(sspAdOffer.getAdMainImageUrl());
        placeHolderImpress();

        VideoView videoView1 = (VideoView) findViewById(R.id.video_view);
        ViewParent parent2 = videoView1.getParent();
        ViewGroup viewGroup = (ViewGroup) parent2;
        VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
        videoView2.getHolder()
                .setFixedSize(viewGroup.getWidth(), viewGroup.getHeight());

        resetImpressType();
        startPlay();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + z);
        }
        if (z) {
            placeHolderImpress();
            if (!isComplete && !((VideoView) findViewById(R.id.video_view)).isPlaying()) {
                startPlay();
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
        } else {

            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            if (videoView.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Sends start tracking and calls the offer's onVideoStart$camera_app at most once for this
     * view. The seconds-played macro is set from StringDecoder.decode rather than from the
     * position.
     */
    private void setVideoStartTrack() {
        if (!isVideoStartPlayed) {
            isVideoStartPlayed = true;
            SspAdOffer sspAdOffer = mAdOffer;
            String valueOf = String.valueOf(System.currentTimeMillis());
            String ip = Util.getIp();
            sspAdOffer.setMacroVideo(valueOf, ip, StringDecoder.decode(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer,
                    mAdOffer.getUrlVTPlayStart$camera_app());
            mAdOffer.onVideoStart$camera_app(StringDecoder.decode(""));
        }
    }

    /**
     * Events for the ad's host: onAdVideoReady after the placeholder frame loads, onAdVideoClicked
     * after a counted click, and onVideoComplete on completion or error.
     */
    public interface IRewardVideoListener {
        void onAdVideoReady();

        void onAdVideoClicked();

        void onVideoComplete();
    }

    public RewardVideoView(Context context) {
        this(context, null, 0);
    }

    public RewardVideoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other constructors chain here, so initUI runs on every construction path before initData
     * can be called.
     */
    public RewardVideoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initUI();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
