/*
 * Hosts an ExoPlayer video inside a ConstraintLayout whose inflated layout holds a
 * StyledPlayerView, a play-icon image and a cover image, and reports playback to a
 * VideoPlayListener. setVideoSource builds a media source, takes a player from VideoPlayerPool,
 * registers listeners through attachListeners, and starts looped playback. play() either resumes
 * the current player or rebuilds one from the saved videoUrl and playbackPosition, then sends an
 * analytics report. Player state callbacks switch the play icon and keep-screen-on, forward events
 * to the listener, and run a 100 ms progress loop through ProgressHandler. pauseAndSave stores the
 * position and releases the player 200 ms later, and detaching from the window clears the source
 * entirely.
 */
package weltera;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornevio.llmbzly.R;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.common.base.module.feature.PlayRecord;
import app.common.base.module.feature.PlayingItem;
import app.common.base.module.feature.PlayPath;
import app.common.core.util.image.lib.CellImageLoader;
import app.common.base.module.feature.listener.VideoPlayListener;
import app.common.base.module.feature.media.MediaSourceBuilder;
import app.common.base.module.feature.player.VideoPlayerPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class VideoPlayerView extends ConstraintLayout {
    /**
     * Current player: null until setVideoSource creates one and null again after release, which is
     * why every method reads it into a local and checks for null.
     */
    public SimpleExoPlayer player;
    /**
     * Last URL given to setVideoSource; play() uses it to rebuild a released player, and
     * clearSource nulls it so a later play() builds nothing.
     */
    public String videoUrl;
    /**
     * Position in milliseconds saved by pauseAndSave and sought to when play() has to recreate the
     * player.
     */
    public long playbackPosition;
    public VideoPlayListener playStateListener;
    /**
     * Set to true by play() and to false by pauseAndSave; while it is false, the state callback
     * pauses the player after every state change, so playback started through setVideoSource alone
     * is paused on its first state change.
     */
    public boolean playRequested;
    public ProgressHandler progressHandler;
    public final Handler mainHandler;
    /**
     * Kept in a field so release can remove exactly the instance that attachListeners added.
     */
    public AnalyticsListener analyticsListener;
    /**
     * 0 selects StyledPlayerView resize mode 1 in setVideoSource; any other value selects mode 2.
     */
    public int resizeMode;
    /**
     * Kept so release can unregister it; attachListeners overwrites it with a fresh instance each
     * time a player is created.
     */
    public Player.EventListener playerEventListener;

    private static final int MSG_UPDATE_PROGRESS = 1;       //更新进度
    private static final int UPDATE_INTERVAL = 100;   //更新间隔100ms
    /**
     * Called after a tap has toggled playback, with the player's isPlaying value read after the
     * toggle.
     */
    public Function1<? super Boolean, Unit> onPlayAreaClickListener;

    /**
     * Drives the periodic progress tick; it holds the view only weakly so a queued message does
     * not keep a dropped view alive, and the no-argument Handler constructor binds it to the
     * looper of the thread that constructs the view.
     */
    public static final class ProgressHandler extends Handler {
        public final WeakReference<VideoPlayerView> ownerRef;

        public ProgressHandler(VideoPlayerView owner) {
            super();
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerView owner = ownerRef.get();
            // A message for a collected or detached view is dropped, and because updateProgress is
            // what schedules the next tick, dropping one ends the loop.
            if ((owner != null && owner.isAttachedToWindow()) && msg.what == MSG_UPDATE_PROGRESS) {
                owner.updateProgress();
            }
        }
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {

        // Delegates with defStyleAttr 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler exists before any player is created, because updateProgress and
        // stopProgressUpdates use it without a null check.
        this.progressHandler = new ProgressHandler(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Inflating with this view as root makes styledPlayerView, img_play and iv_cover children
        // reachable through findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.a7g, this);

    }
    /**
     * The listener hears about the detach before clearSource releases the player and forgets the
     * URL, so after reattaching, play() does nothing until setVideoSource is called again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final VideoPlayListener current = this.playStateListener;
        if (current != null) current.onDetachFromWindow();
        this.clearSource();
    }
    public final AnalyticsListener getAnalyticsListener() {
        return this.analyticsListener;
    }

    public final void setAnalyticsListener(AnalyticsListener value) {
        this.analyticsListener = value;
    }

    public final Function1<Boolean, Unit> getOnPlayAreaClickListener() {
        // Unchecked cast from the wildcard type; it holds because the function only consumes its
        // Boolean argument.
        return (Function1<Boolean, Unit>) onPlayAreaClickListener;
    }

    public final void setOnPlayAreaClickListener(Function1<? super Boolean, Unit> value) {
        this.onPlayAreaClickListener = value;
    }
    /**
     * Position in milliseconds of the current player, or null when no player exists.
     */
    @Nullable
    public final Long getCurrentProgress() {
        final SimpleExoPlayer p = player;
        return p == null ? null : p.getCurrentPosition();
    }

    /**
     * Duration as reported by the player, or null when there is none.
     */
    public final Long getDuration() {
        final SimpleExoPlayer p = player;
        return p == null ? null : p.getDuration();
    }

    /**
     * One progress tick: it stops without rescheduling when no listener is set, clears pending
     * messages so at most one tick is queued, reports a percentage, and queues the next tick in
     * 100 ms even when the player is gone.
     */
    public final void updateProgress() {
        if (playStateListener == null) return;
        progressHandler.removeCallbacksAndMessages(null);
        SimpleExoPlayer p = player;

        if (p != null) {
            VideoPlayListener current = getPlayStateListener();
            if (current != null) {
                // Position scaled to 0 to 100 in float arithmetic and then truncated, so 2500 ms
                // of a 10000 ms clip reports 25.
                current.onProgress((int) (p.getCurrentPosition() * 100.0F / p.getDuration()));
            }
        }

        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL);
    }

    /**
     * Removing every pending message is what ends the progress loop, since a tick only runs from a
     * queued message.
     */
    public final void stopProgressUpdates() {
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Does nothing without a player; the listener hears onStarted before playWhenReady is set, and
     * the play icon loses its background drawable.
     */
    public final void resumePlayback() {
        SimpleExoPlayer p = player;
        if (p == null) return;
        notifyStarted();
        p.setPlayWhenReady(true);
        ImageView imgPlay = (ImageView) this.findViewById(R.id.img_play);
        imgPlay.setBackgroundResource(0);
    }

    /**
     * Forwards onPrepared; besides the READY state it is also called from release and
     * pauseWithState, so the listener receives onPrepared on each pause and release too.
     */
    public final void notifyPrepared() {
        VideoPlayListener current = playStateListener;
        if (current != null) {
            current.onPrepared();
        }
    }
    public final void notifyStarted() {
        VideoPlayListener current = playStateListener;
        if (current != null) {
            current.onStarted();
        }
    }


    /**
     * Tears down the current player: it notifies the listener, stops the screen staying on and the
     * progress loop, unbinds the player view, hides the play icon, removes both listeners, and
     * hands the player back to the pool before releasing it.
     */
    public final void release() {
        VideoPlayListener current = this.playStateListener;
        if (current != null) {
            current.onRelease();
        }
        // Sends onPrepared right after onRelease, so a listener sees both calls on every release.
        this.notifyPrepared();


        StyledPlayerView playerView = (StyledPlayerView) this.findViewById(R.id.styledPlayerView);
        if (playerView != null) {
            playerView.setKeepScreenOn(false);
        }

        // The progress loop is stopped before the player is unbound and released, so no later tick
        // reads a released player.
        stopProgressUpdates();
        this.setBackgroundResource(0);
        ((StyledPlayerView) this.findViewById(R.id.styledPlayerView)).setPlayer(null);
        ImageView imgPlay = (ImageView) this.findViewById(R.id.img_play);
        if (imgPlay != null) {
            // 8 is View.GONE.
            imgPlay.setVisibility(8);
        }
        // The analytics listener is removed only when one is set, and the field is then cleared;
        // the event listener field is not cleared here.
        AnalyticsListener analytics = this.analyticsListener;
        if (analytics != null) {
            SimpleExoPlayer p = this.player;
            if (p != null) {
                p.removeAnalyticsListener(analytics);
            }

            this.setAnalyticsListener(null);
        }

        SimpleExoPlayer p = this.player;
        if (p != null) {
            Player.EventListener listener = this.playerEventListener;
            p.removeListener(listener);
        }
        SimpleExoPlayer p2 = this.player;
        if (p2 != null) {
            // The player goes back to the pool first and is released immediately afterwards, and
            // the field is nulled so play() knows it must rebuild.
            VideoPlayerPool.LAST_UPDATE_KEY.getInstance().recyclePlayer(p2);
            p2.release();
        }
        this.player = null;
    }

    /**
     * Shows the cover image and loads the URL into it when the URL contains any one of three
     * decoded markers, and otherwise hides the cover; 8 is View.GONE and 0 is View.VISIBLE.
     */
    public final void loadCover(String url) {
        if (!StringsKt.contains(
                url,
                StringDecoder.decode(""),
                false) &&
                !StringsKt.contains(
                        url,
                        StringDecoder.decode(""),
                        false) &&
                !StringsKt.contains(
                        url,
                        StringDecoder.decode(""),
                        false)
        ) {
            ((AppCompatImageView)this.findViewById(R.id.iv_cover)).setVisibility(8);

        } else {
            AppCompatImageView view = (AppCompatImageView) this.findViewById(R.id.iv_cover);

            CellImageLoader.loadImage(CellImageLoader.INSTANCE, url, view, null, 4, null);

            ((AppCompatImageView)this.findViewById(R.id.iv_cover)).setVisibility(0);

        }
    }

    public final void onVideoSizeChanged(int w2, int h2) {

    }

    /**
     * Marks playback as requested, then either resumes the existing player or rebuilds one from
     * videoUrl with the stored resize mode and full volume and seeks to the saved position; with
     * neither a player nor a URL, nothing plays but the report below is still sent.
     */
    public final void play() {
        this.playRequested = true;

        if (this.player == null) {
            String url = this.videoUrl;
            if (url != null) {
                // setVideoSource already sets playWhenReady, so the seek that follows moves a
                // player that is already preparing to play.
                this.setVideoSource(url, this.resizeMode, 1.0F);
                BasePlayer simplePlayer = this.player;
                if (simplePlayer != null) {
                    simplePlayer.seekTo(this.playbackPosition);
                }
            }
        } else {
            this.resumePlayback();
        }

        // Collects the current source and the ids of the current path and record from PlayingItem;
        // each id becomes null when its object is missing and is otherwise passed as its decimal
        // string.
        String instance = ImagePreviewActivity2.Companion.getCurrentSource();
        PlayPath value = PlayingItem.buildPath.getInstance().getPath();
        String pathId = value == null ? null : Integer.valueOf(value.getId()).toString();

        PlayRecord record = PlayingItem.buildPath.getInstance().getRecord();
        String recordId = record == null ? null : Integer.valueOf(record.getRecordId()).toString();


        // Sends the collected values to BaseCallback.report, with every other argument null apart
        // from the constant 4018.
        app.core.common.feature.analytics.BaseCallback.report(
                StringDecoder.decode(""),
                null,
                recordId,
                instance,
                null,
                null,
                pathId,
                null,
                null,
                null,
                null,
                null,
                4018,
                null
        );
    }

    /**
     * Ignores a null or empty URL without notifying anyone; otherwise it records the resize mode
     * and URL, tells the listener start, releases any existing player, builds the media source,
     * and configures and starts a new pool player.
     */
    public final void setVideoSource(String url, int resizeMode, float volume) {
        if (url == null || url.length() == 0) return;

        this.resizeMode = resizeMode;
        VideoPlayListener current = this.playStateListener;
        if (current != null) {
            current.start();
        }


        this.videoUrl = url;

        // Releasing first returns the old player to the pool and detaches its listeners before a
        // new one is made; this fires onRelease and onPrepared on the listener.
        if (this.player != null) {
            this.release();
        }

        String marker = StringDecoder.decode("");
        MediaSource mediaSource = null;
        // URLs containing the decoded marker get their source from MediaSourceBuilder; all others
        // fall back to DefaultMediaSourceFactory further down.
        if (StringsKt.contains(url, marker, false)) {
            mediaSource = MediaSourceBuilder.buildSource(this.getContext(), url);
        }

        // The player must exist before attachListeners runs, because that method registers
        // listeners only on a non-null player.
        this.player = VideoPlayerPool.LAST_UPDATE_KEY.getInstance().createPlayer();
        this.attachListeners();
        if (this.resizeMode == 0) {
            ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setResizeMode(1);
        } else {
            ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setResizeMode(2);
        }
        ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setPlayer(this.player);
        // Fallback for every URL not handled by MediaSourceBuilder: a plain MediaItem parsed from
        // the URL string.
        if (mediaSource == null) {
            mediaSource = new DefaultMediaSourceFactory(this.getContext())
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        }

        SimpleExoPlayer p = this.player;
        if (p != null) {
            // REPEAT_MODE_ONE loops the single item, so playback restarts from the beginning
            // instead of stopping at the end.
            p.setRepeatMode(Player.REPEAT_MODE_ONE);
        }

        p = this.player;
        if (p != null) {
            p.setMediaSource(mediaSource);
        }

        p = this.player;
        if (p != null) {
            // prepare is called after the source is set and before playWhenReady, so loading
            // begins as soon as the source is attached and playback starts once it is ready.
            p.prepare();
        }

        p = this.player;
        if (p != null) {
            p.setVolume(volume);
        }

        p = this.player;
        if (p != null) {
            p.setPlayWhenReady(true);
        }

        this.notifyStarted();
        // The cover is shown or hidden according to the same URL after playback has been started.
        this.loadCover(url);
    }

    public final void clearSource() {
        // Clearing the URL first means play() cannot rebuild the player after this call.
        this.videoUrl = null;

        if (this.player != null) {
            this.release();
        }

        SimpleExoPlayer p = this.player;
        if (p != null) {
            VideoPlayerPool.LAST_UPDATE_KEY.getInstance().recyclePlayer(p);
        }

        this.player = null;
    }


    public final VideoPlayListener getPlayStateListener() {
        return this.playStateListener;
    }

    public final void setPlayStateListener(@Nullable VideoPlayListener listener) {
        this.playStateListener = listener;
    }


    /**
     * Builds a new event listener and analytics listener and registers both on the current player,
     * then sets this view's click handler; setVideoSource calls it once for each new player.
     */
    public final void attachListeners() {
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        if (playWhenReady) {
                            notifyStarted();
                            if (((ImageView)findViewById(R.id.img_play)).
                                    getVisibility()!=View.GONE){
                                ((ImageView)findViewById(R.id.img_play)).
                                        setVisibility(View.GONE);
                            }
                        }
                        // Progress ticks stop during every buffering phase and restart only when
                        // the player reaches READY with playWhenReady true.
                        stopProgressUpdates();
                        break;
                    case Player.STATE_READY: {
                        StyledPlayerView playerView = (StyledPlayerView) findViewById(R.id.styledPlayerView);
                        if (playerView != null) {
                            // The screen is kept on only while the player is ready and meant to
                            // play, and turned off again once it is paused in the READY state.
                            playerView.setKeepScreenOn(playWhenReady);
                        }
                        if (playWhenReady) {
                            ((ImageView)findViewById(R.id.img_play)).
                                    setBackgroundResource(0);
                        }else {
                            ((ImageView)findViewById(R.id.img_play)).
                                    setBackgroundResource(R.drawable.aek);
                        }
                        // While playing, the play icon is made visible but carries no background
                        // drawable, since the branch above has just cleared it.
                        if (playWhenReady) {
                            if (((ImageView)findViewById(R.id.img_play)).
                                    getVisibility()!=View.VISIBLE){
                                ((ImageView)findViewById(R.id.img_play)).
                                        setVisibility(View.VISIBLE);
                            }
                            if (((StyledPlayerView)findViewById(R.id.styledPlayerView)).
                                    getVisibility()!=View.VISIBLE){
                                ((StyledPlayerView)findViewById(R.id.styledPlayerView)).
                                        setVisibility(View.VISIBLE);
                            }
                            VideoPlayListener playStateListener = getPlayStateListener();
                            if (playStateListener != null) {
                                playStateListener.onPlaying();
                            }
                            notifyPrepared();
                            // Starting the loop here is what resumes progress updates after
                            // buffering or a pause.
                            updateProgress();
                        }
                    }
                    break;
                    case Player.STATE_ENDED: {
                        VideoPlayListener playStateListener = getPlayStateListener();
                        if (playStateListener != null) {
                            playStateListener.onEnded();
                        }
                    }
                        break;
                }
                // Runs after every state, including ones the switch does not handle, so a view
                // whose playRequested is false keeps being paused.
                if (!playRequested) {
                    VideoPlayerView.this.pauseWithState(false);
                }
            }


            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                VideoPlayListener playStateListener = getPlayStateListener();
                if (playStateListener != null) {
                    playStateListener.onError(error.getMessage());
                }
                notifyStarted();
                StyledPlayerView playerView = (StyledPlayerView) findViewById(R.id.styledPlayerView);
                if (playerView != null) {
                    playerView.setKeepScreenOn(false);
                }

            }

            // This and the remaining event overrides only call the interface defaults and add no
            // behaviour of their own.
            @Override
            public void onPlaybackStateChanged(int value) {
                Player.EventListener.super.onPlaybackStateChanged(value);

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);

            }

            @Override
            @Deprecated
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);

            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                Player.EventListener.super.onMediaItemTransition(mediaItem, reason);

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, reason);

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);

            }

            @Override
            public void onIsLoadingChanged(boolean value) {
                Player.EventListener.super.onIsLoadingChanged(value);

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int value) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);

            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onLoadingChanged(isLoading);

            }

            @Override
            public void onIsPlayingChanged(boolean value) {
                Player.EventListener.super.onIsPlayingChanged(value);

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean value) {
                Player.EventListener.super.onShuffleModeEnabledChanged(value);

            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();

            }

            public void 脤恸溊蔰脡癒臸竨鍳(boolean value) {
                // no such listener method in the served player

            }

            @Override
            public void onStaticMetadataChanged(List<Metadata> metadataList) {
                Player.EventListener.super.onStaticMetadataChanged(metadataList);

            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.EventListener.super.onEvents(player, events);

            }

            public void 諗惝芲酰憃悵碤嫲(boolean value) {
                // no such listener method in the served player

            }

            @Override
            public void onPositionDiscontinuity(int value) {
                Player.EventListener.super.onPositionDiscontinuity(value);

            }
        };
        // The field is written before the player is touched, so release can remove this listener
        // even when it was never added.
        this.playerEventListener = eventListener;
        SimpleExoPlayer p = this.player;
        if (p != null) {
            Player.EventListener listener = this.playerEventListener;
            p.addListener(listener);
        }

        final AnalyticsListener analytics = new AnalyticsListener() {
            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

                VideoPlayerView.this.setBackgroundResource(R.color.ai);
                // Zero sizes are skipped, which avoids dividing by a zero height when the ratio is
                // computed.
                if (width != 0 && height != 0) {
                    float ratio = width * 1.0F / height;
                    int currentWidth = VideoPlayerView.this.getWidth();
                    int currentHeight = VideoPlayerView.this.getHeight();
                    float viewWidth = currentWidth;
                    float viewHeight = currentHeight;
                    float currentRatio = 1.0F * viewWidth / viewHeight;
                    // Before layout, a 0x0 view gives a NaN ratio, which fails this comparison, so
                    // no size is computed.
                    if (Math.abs(currentRatio - ratio) > 0.5) {
                        // A view wider than the video keeps its height and narrows its width;
                        // otherwise it keeps its width and recomputes its height.
                        if (currentRatio > ratio) {
                            currentWidth = (int) Math.ceil(ratio * viewHeight + 0.5);
                        } else {
                            currentHeight = (int) Math.ceil(viewWidth / ratio + 0.5);
                        }
                        VideoPlayerView.this.onVideoSizeChanged(currentWidth, currentHeight);
                    }
                }

            }

            @Override
            public void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);

            }

            @Override
            public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
                AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);

            }

            @Override
            @Deprecated
            public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
                AnalyticsListener.super.onDecoderEnabled(eventTime, trackType, decoderCounters);

            }

            @Override
            public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsListener.super.onPlaybackStateChanged(eventTime, value);

            }

            @Override
            public void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, value);

            }

            @Override
            public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onSeekStarted(eventTime);

            }

            @Override
            public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
                AnalyticsListener.super.onMetadata(eventTime, metadata);

            }

            @Override
            public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);

            }

            @Override
            public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int value, long first, long second) {
                AnalyticsListener.super.onBandwidthEstimate(eventTime, value, first, second);

            }

            @Override
            public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
                AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, durationMs);

            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);

            }

            @Override
            @Deprecated
            public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
                AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);

            }

            @Override
            public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
                AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, durationMs);

            }

            @Override
            public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onSeekProcessed(eventTime);

            }

            @Override
            public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format,
                                @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
                AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation);

            }

            @Override
            public void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception error) {
                AnalyticsListener.super.onAudioSinkError(eventTime, error);

            }

            @Override
            public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsListener.super.onTimelineChanged(eventTime, value);

            }

            @Override
            public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
                AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);

            }

            @Override
            @Deprecated
            public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
                AnalyticsListener.super.onDecoderInputFormatChanged(eventTime, trackType, format);

            }

            @Override
            @Deprecated
            public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
                AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);

            }

            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                                      MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format,
                                  @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
                AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);

            }

            @Override
            public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsListener.super.onPositionDiscontinuity(eventTime, value);

            }

            @Override
            public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onDrmSessionAcquired(eventTime);

            }

            @Override
            public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
                AnalyticsListener.super.onPlayerError(eventTime, error);

            }

            @Override
            public void onMediaItemTransition(AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {
                AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);

            }

            @Override
            public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);

            }

            @Override
            @Deprecated
            public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
                AnalyticsListener.super.onDecoderInitialized(eventTime, trackType, decoderName, initializationDurationMs);
            }

            @Override
            public void onEvents(Player player, AnalyticsListener.Events events) {
                AnalyticsListener.super.onEvents(player, events);

            }

            @Override
            public void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
                AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);

            }

            @Override
            public void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
                AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);

            }

            @Override
            public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsListener.super.onRepeatModeChanged(eventTime, value);

            }

            @Override
            public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                                      MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void onTracksChanged(AnalyticsListener.EventTime eventTime,
                                        TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {
                AnalyticsListener.super.onTracksChanged(eventTime, trackGroups, trackSelections);

            }

            public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, @Nullable Surface surface) {
                // no such listener method in the served player

            }

            @Override
            public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsListener.super.onIsPlayingChanged(eventTime, value);

            }

            @Override
            @Deprecated
            public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType,
                                      DecoderCounters decoderCounters) {
                AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, decoderCounters);

            }

            @Override
            public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onDrmKeysLoaded(eventTime);

            }

            @Override
            public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
                AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);

            }

            @Override
            public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onDrmKeysRestored(eventTime);

            }

            @Override
            public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
                AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);

            }

            @Override
            @Deprecated
            public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onDrmKeysRemoved(eventTime);

            }

            @Override
            public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsListener.super.onShuffleModeChanged(eventTime, value);

            }

            @Override
            public void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
                AnalyticsListener.super.onAudioCodecError(eventTime, error);

            }

            @Override
            public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
                AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount);

            }

            @Override
            public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
                AnalyticsListener.super.onVolumeChanged(eventTime, volume);

            }

            @Override
            public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);

            }

            @Override
            public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onDrmSessionReleased(eventTime);

            }

            @Override
            public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);

            }

            @Override
            public void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);

            }

            @Override
            public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
                AnalyticsListener.super.onPlayerReleased(eventTime);

            }

            @Override
            public void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsListener.super.onIsLoadingChanged(eventTime, value);

            }

            @Override
            public void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, value);

            }

            @Override
            public void onStaticMetadataChanged(AnalyticsListener.EventTime eventTime, List<Metadata> metadataList) {
                AnalyticsListener.super.onStaticMetadataChanged(eventTime, metadataList);

            }

            @Override
            public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
                AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);

            }

            @Override
            public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int value, long first, long second) {
                AnalyticsListener.super.onAudioUnderrun(eventTime, value, first, second);

            }

            @Override
            @Deprecated
            public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
                AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);

            }
        };
        // Kept in the field so release can remove it and clear it.
        this.analyticsListener = analytics;
        AnalyticsListener al = this.analyticsListener;
        if (al != null) {
            SimpleExoPlayer player = this.player;
            if (player != null) {
                player.addAnalyticsListener(al);
            }
        }

        // A tap does nothing without a player; otherwise it pauses a playing player or resumes a
        // paused one, then tells the click listener the resulting isPlaying value.
        this.setOnClickListener((v)-> {
            SimpleExoPlayer player = VideoPlayerView.this.player;
            if (player == null) return;
            if (player.isPlaying()) {
                VideoPlayerView.this.pauseWithState(true);
            } else {
                VideoPlayerView.this.resumePlayback();
            }

            Function1<Boolean, Unit> clickListener = VideoPlayerView.this.getOnPlayAreaClickListener();
            if (clickListener != null) {
                clickListener.invoke(player.isPlaying());
            }
        });
    }


    /**
     * Tells the listener about the pause, passing true when it came from a tap and false when the
     * state callback forced it, then stops the player, shows the play icon, stops progress and
     * sends onPrepared.
     */
    public final void pauseWithState(boolean stateSwitch) {

        VideoPlayListener current = this.playStateListener;
        if (current != null) {
            current.onPause(stateSwitch);
        }

        SimpleExoPlayer p = this.player;

        if (p != null) {
            p.setPlayWhenReady(false);
            // 0 is View.VISIBLE, so the icon is only touched when it is not already visible.
            if (((ImageView)this.findViewById(R.id.img_play)).getVisibility() != 0) {
                ((ImageView)this.findViewById(R.id.img_play)).setVisibility(0);
            }

            //停止 progress 通知
            stopProgressUpdates();
            notifyPrepared();

        }

    }


    /**
     * Clears playRequested so later state changes keep the player paused, saves the position (0
     * when there is no player) for play() to seek back to, and releases the player after a 200 ms
     * delay.
     */
    public final void pauseAndSave() {
        this.playRequested = false;
        SimpleExoPlayer p = this.player;
        long position;
        if (p != null) {
            position = p.getCurrentPosition();
        } else {
            position = 0L;
        }

        this.playbackPosition = position;
        // The release is posted on the main looper; mainHandler was built from
        // Looper.getMainLooper, so the release runs there even when this method is called from
        // another thread.
        this.mainHandler.postDelayed(new Runnable() {
            public final void run() {
                VideoPlayerView.this.release();
            }
        }, 200L);
    }
}
