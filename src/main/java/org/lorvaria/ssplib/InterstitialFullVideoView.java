/*
 * Plays an interstitial ad's video inside an inflated layout and reports playback to listeners and
 * to the ad's tracking URLs. startVideo sets the media source, shows a placeholder frame and calls
 * startPlay. From then on a Handler polls the VideoView: once a second for progress and quarter
 * milestones, and every 500 ms until playback is seen so the placeholder can be hidden. Window
 * focus and the centre button switch between startPlay and pausePlay, while the completion and
 * error callbacks both end in onComplete. The flags isComplete, isVideoStartPlayed and the three
 * milestone booleans are shared by these paths and decide which tracking events still fire.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

public final class InterstitialFullVideoView extends FrameLayout {
    /**
     * Delay in ms between retries of the started-check (message 1) in the handler; startPlay uses
     * the same 500 as a literal for its first check.
     */
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    /**
     * Code of the started-check message; startPlay and the completion listener use the literal 1,
     * so the value must stay 1.
     */
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    /**
     * Code of the once-a-second progress tick; the code sends and removes it as a literal 0, so
     * the value must stay 0.
     */
    public static final int UPDATE_PLAY_TIME = 0;
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();
    public InterstitialDialog.IDialogEventListener iDialogEventListener;
    /**
     * Set by onComplete and never cleared in this class. It turns later startPlay calls into
     * replays, stops focus gain from restarting playback and suppresses milestone tracking.
     */
    public boolean isComplete;
    /**
     * Guards the play-start tracking so it fires once per view, not again on every resume after a
     * pause.
     */
    public boolean isVideoStartPlayed;
    public View mainView;
    /**
     * Captured in onPrepared and null before then, so the volume setters do nothing until the
     * video is prepared.
     */
    public MediaPlayer mediaPlayer;
    public OnVideoPlayListener onVideoProgressVolumeListener;
    public OnVideoListener videoListener;
    public final SspAdOffer mAdOffer;
    /**
     * Each milestone flag starts true and is cleared when its milestone fires, so the quarter,
     * half and three-quarter events are each reported at most once per view.
     */
    public boolean oneQuarter = true;
    public boolean half = true;
    public boolean threeQuarter = true;
    /**
     * Runs both message loops through StatusHandlerCallback; the Handler is bound to the looper of
     * the thread that constructs the view.
     */
    public final Handler mHandler = new Handler(new StatusHandlerCallback());

    /**
     * Main constructor, to which the shorter ones delegate; the offer is stored before initUI
     * inflates the layout and attaches the listeners that later read it.
     */
    public InterstitialFullVideoView(Context context, SspAdOffer mAdOffer, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.mAdOffer = mAdOffer;
        this.initUI();
    }

    private final void initUI() {
        // Inflating with this as root makes the layout's views children of this FrameLayout, so
        // findViewById on this view finds them.
        View view = View.inflate(this.getContext(), R.layout.interstitial_video_player_layout, this);
        this.mainView = view;
        ((ImageView)this.findViewById(R.id.center_play_button)).setOnClickListener(new PlayButtonClickListener());
        ((FrameLayout)this.findViewById(R.id.video_main)).setOnTouchListener(new VideoTouchListener());
        ((VideoView)this.findViewById(R.id.video_view)).setOnCompletionListener(new VideoCompletionListener());
        ((VideoView)this.findViewById(R.id.video_view)).setOnPreparedListener(new VideoPreparedListener());
        ((VideoView)this.findViewById(R.id.video_view)).setOnErrorListener(new VideoErrorListener());
    }

    /**
     * Makes the placeholder image visible (0 is VISIBLE); it covers the video until
     * HideImageRunnable removes it.
     */
    private final void placeHolderImpress() {
        ((ImageView)this.findViewById(R.id.image_view)).setVisibility(0);
    }

    private final void startPlay() {
        // Schedules the first started-check 500 ms out. The handler keeps retrying until the
        // VideoView reports playing, then hides the placeholder.
        this.mHandler.sendEmptyMessageDelayed(1, 500L);
        // After completion a start counts as a replay: only onVideoReplay is called and no start
        // tracking is sent.
        if (this.isComplete) {
            OnVideoListener onVideoListener = this.videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoReplay();
            }
        } else if (!this.isVideoStartPlayed) {
            // Only the first start fills the video macros with the current time and IP, hits the
            // play-start tracking URL and notifies the offer; resumes after a pause skip this.
            this.isVideoStartPlayed = true;
            this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecoder.decode(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPlayStart$camera_app());
            this.mAdOffer.onVideoStart$camera_app(StringDecoder.decode(""));
        }
        // Reports progress 0 and hides the centre button, so a resume also shows 0 until the next
        // tick arrives.
        this.restartResetViewStatus();
        ((VideoView)this.findViewById(R.id.video_view)).start();
        // Removing pending ticks before sending one keeps a single self-rescheduling progress
        // loop; without this each resume would add another chain ticking every second.
        this.mHandler.removeMessages(0);
        this.mHandler.sendEmptyMessage(0);
        OnVideoListener onVideoListener = this.videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoStart();
        }
    }

    private final void restartResetViewStatus() {
        OnVideoPlayListener onVideoPlayListener = this.onVideoProgressVolumeListener;
        if (onVideoPlayListener != null) {
            onVideoPlayListener.onProgressUpdate(0);
        }
        ((ImageView)this.findViewById(R.id.center_play_button)).setAlpha(0.0f);
    }

    private final void pausePlay() {
        ((VideoView)this.findViewById(R.id.video_view)).pause();
        OnVideoListener onVideoListener = this.videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoPause();
        }
        // Sends the pause tracking URL on every pause, including pauses caused by losing window
        // focus.
        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPause$camera_app());
        ((ImageView)this.findViewById(R.id.center_play_button)).setAlpha(1.0f);
        // Stopping the ticks freezes progress reporting until startPlay restarts the loop. Pending
        // started-checks (message 1) stay queued.
        if (this.mHandler.hasMessages(0)) {
            this.mHandler.removeMessages(0);
        }
    }

    /**
     * Shared end path for normal completion and for playback errors.
     */
    private final void onComplete() {
        ((ImageView)this.findViewById(R.id.image_view)).setVisibility(0);
        if (!this.isComplete) {
            // Completion tracking is sent only the first time. The macro's third value is the
            // duration in whole seconds, so 15500 ms gives "15".
            this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(((VideoView)this.findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this.mAdOffer, this.mAdOffer.getUrlVTPlayComplete$camera_app());
        }
        OnVideoPlayListener onVideoPlayListener = this.onVideoProgressVolumeListener;
        if (onVideoPlayListener != null) {
            // Reports the full duration as progress so a progress display reads as finished.
            onVideoPlayListener.onProgressUpdate(((VideoView)this.findViewById(R.id.video_view)).getDuration());
        }
        ((ImageView)this.findViewById(R.id.center_play_button)).setAlpha(1.0f);
        OnVideoListener onVideoListener = this.videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoComplete();
        }
        if (this.mHandler.hasMessages(0)) {
            this.mHandler.removeMessages(0);
        }
        // Set last, so the check above still sees whether completion had already been tracked.
        this.isComplete = true;
    }

    private final void delayImageGone() {
        // Hides the placeholder 200 ms later through this view's message queue.
        this.postDelayed(new HideImageRunnable(), 200L);
    }

    /**
     * Looks up a per-placement delay from a configuration string and returns 0 when the string
     * equals a decoded constant. Otherwise it splits the string into entries and scans for entries
     * containing the placement id as a substring. For such an entry it splits again, and if there
     * are exactly two parts it parses the second as a long, so parts [id, "3000"] give 3000. A
     * matching entry with another part count is skipped and the scan goes on. No match gives 0,
     * and a non-numeric second part throws NumberFormatException.
     */
    private final long getCloudDelayImpressTrackTime() {
        String string2 = SspProp.INSTANCE.getGetMediaViewStartPlayImpressTimeWithId();
        if (TextUtils.equals(string2, StringDecoder.decode(""))) {
            return 0L;
        }
        for (String string3 : StringsKt.split(string2, new String[]{StringDecoder.decode("")}, false, 0)) {
            if (StringsKt.contains(string3, this.mAdOffer.getAdPlacementId(), false)) {
                List<String> list = StringsKt.split(string3, new String[]{StringDecoder.decode("")}, false, 0);
                if (list.size() == 2) {
                    return Long.parseLong(list.get(1));
                }
            }
        }
        return 0L;
    }

    /**
     * Loads a frame from the ad's media URL into the placeholder image, so a still shows before
     * playback begins.
     */
    private final void resetImpressType() {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // Opens the URL with an empty header map. Any failure while fetching or decoding
                // is swallowed, leaving the image view as it was.
                mediaMetadataRetriever.setDataSource(this.mAdOffer.getAdMainImageUrl(), new HashMap<String, String>());
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                ((ImageView)this.findViewById(R.id.image_view)).setImageBitmap(bitmap);
            }
            catch (Exception exception) {}
            finally {
                // Releasing in finally frees the native retriever whether or not a frame was read.
                mediaMetadataRetriever.release();
            }
        }
        catch (Throwable throwable) {
            // release() may declare a checked exception; pass it on unchanged
            throw sneakyThrow(throwable);
        }
    }

    public final int getVideoDisplayProgressMills() {
        VideoView videoView = (VideoView)this.findViewById(R.id.video_view);
        // Position in ms as reported by the VideoView.
        return videoView.getCurrentPosition();
    }

    private final void downEventMacro(MotionEvent motionEvent) {
        // Stores touch-down coordinates on the offer as strings, view-relative first, then screen
        // raw. With a null event each value becomes "null".
        this.mAdOffer.setMacroTouchDownEvent(String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getY()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null));
    }

    private final void upEventMacro(MotionEvent motionEvent) {
        // Same as the touch-down case, for the touch-up coordinates.
        this.mAdOffer.setMacroTouchUpEvent(String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getX()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getY()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawX()) : null),
                String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getRawY()) : null));
    }

    public final void dealClickEvent() {
        SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
        Context context = this.getContext();
        // The click helper is always called; the video and dialog listeners hear of the click only
        // when setClicked() returns true.
        clickHelper.onClick(context, this.mAdOffer);
        if (this.mAdOffer.setClicked()) {
            OnVideoListener onVideoListener = this.videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoClick();
            }
            InterstitialDialog.IDialogEventListener iDialogEventListener = this.iDialogEventListener;
            if (iDialogEventListener != null) {
                iDialogEventListener.onAdClick();
            }
        }
    }

    /**
     * Entry point for playback. It sets the path, shows the placeholder, sizes the surface to the
     * parent's current width and height, loads the placeholder frame and then starts.
     */
    public final void startVideo() {
        ((VideoView)this.findViewById(R.id.video_view)).setVideoPath(this.mAdOffer.getAdMainImageUrl());
        this.placeHolderImpress();
        VideoView videoView = (VideoView)this.findViewById(R.id.video_view);
        ViewParent viewParent = videoView.getParent();
        // The cast expects the VideoView's parent to be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup)viewParent;
        ((VideoView)this.findViewById(R.id.video_view)).getHolder().setFixedSize(viewGroup.getWidth(), viewGroup.getHeight());
        // Runs synchronously on the caller's thread before startPlay, so the frame fetch finishes
        // before playback starts.
        this.resetImpressType();
        this.startPlay();
    }

    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(InterstitialDialog.IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    public final void setVolumeVoiced() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Full volume on both channels; setVolumeMute sets both to 0.
            mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    public final void setVolumeMute() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean bl) {
        super.onWindowFocusChanged(bl);
        if (SspSdkKt.DEBUG) {
            String string2 = StringDecoder.decode("") + bl;
            Log.d(TAG, string2);
        }
        // On gaining focus, shows the placeholder again and resumes unless the video is complete
        // or already playing. The started-check that startPlay schedules hides the placeholder
        // again.
        if (bl) {
            this.placeHolderImpress();
            if (!this.isComplete && !((VideoView)this.findViewById(R.id.video_view)).isPlaying()) {
                this.startPlay();
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
        } else {
            // On losing focus, pauses only when playing, so no pause tracking is sent for a video
            // that is already paused or finished.
            if (((VideoView)this.findViewById(R.id.video_view)).isPlaying()) {
                this.pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    public final void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoProgressVolumeListener = onVideoPlayListener;
    }

    public InterstitialFullVideoView(Context context, SspAdOffer offer) {
        // Delegates with no attributes and style 0.
        this(context, offer, null, 0);
    }

    public InterstitialFullVideoView(Context context, SspAdOffer offer, AttributeSet attributeSet) {
        this(context, offer, attributeSet, 0);
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked exceptions
     * pass through untouched, and the RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /** Drives progress updates (what 0) and the placeholder check while video starts (what 1). */
    private final class StatusHandlerCallback
    implements Handler.Callback {
        StatusHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // Tick: reads position and duration in ms and computes the played fraction, so 4000 of
            // 16000 gives 0.25. A non-positive duration puts the fraction outside every band
            // below, so no milestone fires.
            if (message.what == 0) {
                int n = ((VideoView)InterstitialFullVideoView.this.findViewById(R.id.video_view)).getCurrentPosition();
                double d = (double)n / ((VideoView)InterstitialFullVideoView.this.findViewById(R.id.video_view)).getDuration();
                OnVideoPlayListener onVideoPlayListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener;
                if (onVideoPlayListener != null) {
                    onVideoPlayListener.onProgressUpdate(n);
                }
                // Each band fires once. It sets the macros with the position in whole seconds
                // (4000 ms gives "4"), notifies the listener and sends tracking unless the video
                // has completed. A fraction of 1 or more matches no band.
                if (d >= 0.25 && d < 0.5 && InterstitialFullVideoView.this.oneQuarter) {
                    InterstitialFullVideoView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(n / 1000));
                    OnVideoListener onVideoListener = InterstitialFullVideoView.this.videoListener;
                    if (onVideoListener != null) {
                        onVideoListener.onVideoOneQuarter();
                    }
                    if (!InterstitialFullVideoView.this.isComplete) {
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayOneQuarter$camera_app());
                    }
                    InterstitialFullVideoView.this.oneQuarter = false;
                } else if (d >= 0.5 && d < 0.75 && InterstitialFullVideoView.this.half) {
                    OnVideoListener onVideoListener = InterstitialFullVideoView.this.videoListener;
                    if (onVideoListener != null) {
                        onVideoListener.onVideoMiddle();
                    }
                    InterstitialFullVideoView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(n / 1000));
                    if (!InterstitialFullVideoView.this.isComplete) {
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayHalf$camera_app());
                    }
                    InterstitialFullVideoView.this.half = false;
                } else if (d >= 0.75 && d < 1 && InterstitialFullVideoView.this.threeQuarter) {
                    InterstitialFullVideoView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(n / 1000));
                    OnVideoListener onVideoListener = InterstitialFullVideoView.this.videoListener;
                    if (onVideoListener != null) {
                        onVideoListener.onVideoThreeQuarter();
                    }
                    if (!InterstitialFullVideoView.this.isComplete) {
                        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayThreeQuarter$camera_app());
                    }
                    InterstitialFullVideoView.this.threeQuarter = false;
                }
                if (SspSdkKt.DEBUG) {
                    String string2 = StringDecoder.decode("") + d;
                    Log.d(StringDecoder.decode(""), string2);
                }
                // Reschedules itself every second. pausePlay and onComplete end the chain by
                // removing message 0.
                message.getTarget().sendEmptyMessageDelayed(0, 1000L);
            } else if (message.what == MSG_CHECK_VIDEO_STATUS) {
                // Once the VideoView reports playing, the placeholder is hidden 200 ms later and
                // the checks stop; otherwise the check retries every 500 ms.
                if (((VideoView)InterstitialFullVideoView.this.findViewById(R.id.video_view)).isPlaying()) {
                    InterstitialFullVideoView.this.delayImageGone();
                } else {
                    message.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    }

    /**
     * Callbacks for a progress and volume UI; positions and the maximum are in ms as the VideoView
     * reports them.
     */
    public static interface OnVideoPlayListener {
        public void onProgressUpdate(int n);

        public void onProgressMax(int n);

        public void onVolumeVoice(boolean bl);
    }

    private final class HideImageRunnable
    implements Runnable {
        HideImageRunnable() {
        }

        @Override
        public final void run() {
            ImageView imageView = (ImageView)InterstitialFullVideoView.this.findViewById(R.id.image_view);
            // 8 is GONE, so the placeholder no longer takes up layout space.
            imageView.setVisibility(8);
        }
    }

    private final class PlayButtonClickListener
    implements View.OnClickListener {
        PlayButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            VideoView videoView = (VideoView)InterstitialFullVideoView.this.findViewById(R.id.video_view);
            // The VideoView's playing state decides between starting and pausing, so one button
            // serves as both play and pause.
            if (!videoView.isPlaying()) {
                InterstitialFullVideoView.this.startPlay();
            } else {
                InterstitialFullVideoView.this.pausePlay();
            }
        }
    }

    private final class VideoTouchListener
    implements View.OnTouchListener {
        VideoTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Integer n = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions such as moves and cancels
            // record nothing.
            if (n != null && n == 0) {
                if (SspSdkKt.DEBUG) {
                    String string2 = StringDecoder.decode("") + (int)motionEvent.getRawX();
                    Log.d(StringDecoder.decode(""), string2);
                    string2 = StringDecoder.decode("") + (int)motionEvent.getRawY();
                    Log.d(StringDecoder.decode(""), string2);
                }
                InterstitialFullVideoView.this.downEventMacro(motionEvent);
            } else if (n != null && n == 1) {
                if (SspSdkKt.DEBUG) {
                    String string2 = StringDecoder.decode("") + (int)motionEvent.getRawX();
                    Log.d(StringDecoder.decode(""), string2);
                    string2 = StringDecoder.decode("") + (int)motionEvent.getRawY();
                    Log.d(StringDecoder.decode(""), string2);
                }
                InterstitialFullVideoView.this.upEventMacro(motionEvent);
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            return false;
        }
    }

    private final class VideoCompletionListener
    implements MediaPlayer.OnCompletionListener {
        VideoCompletionListener() {
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            InterstitialFullVideoView.this.onComplete();
            // Cancelling pending started-checks keeps one from hiding the end image that
            // onComplete just made visible.
            if (InterstitialFullVideoView.this.mHandler.hasMessages(1)) {
                InterstitialFullVideoView.this.mHandler.removeMessages(1);
            }
        }
    }

    private final class VideoPreparedListener
    implements MediaPlayer.OnPreparedListener {
        VideoPreparedListener() {
        }

        @Override
        public final void onPrepared(MediaPlayer mediaPlayer) {
            // Storing the player is what lets setVolumeVoiced and setVolumeMute take effect.
            InterstitialFullVideoView.this.mediaPlayer = mediaPlayer;
            // Playback starts unmuted; the listener is told so and is then given the duration in
            // ms as the maximum.
            InterstitialFullVideoView.this.setVolumeVoiced();
            OnVideoPlayListener onVideoPlayListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener;
            if (onVideoPlayListener != null) {
                onVideoPlayListener.onVolumeVoice(true);
            }
            if ((onVideoPlayListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener) != null) {
                onVideoPlayListener.onProgressMax(((VideoView)InterstitialFullVideoView.this.findViewById(R.id.video_view)).getDuration());
            }
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // Skipped after completion, so the placeholder shown by onComplete stays visible.
            if (!InterstitialFullVideoView.this.isComplete) {
                InterstitialFullVideoView.this.delayImageGone();
            }
        }
    }

    private final class VideoErrorListener
    implements MediaPlayer.OnErrorListener {
        VideoErrorListener() {
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // Errors reuse the completion path: the view is marked complete and completion
            // tracking is sent if it was not already.
            InterstitialFullVideoView.this.onComplete();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and onComplete runs once per error.
            return true;
        }
    }

}
