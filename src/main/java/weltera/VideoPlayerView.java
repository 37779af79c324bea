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

import app.common.base.module.CallbackKt;
import app.common.base.module.feature.Continuation;
import app.common.base.module.feature.RendererBean;
import app.common.base.module.feature.Toaster;
import app.common.base.module.feature.image.Callback2;
import app.common.base.module.feature.listener.BaseCallback;
import app.common.base.module.feature.media.MediaSourceBuilder;
import app.common.base.module.feature.player.VideoPlayerPool;
import app.common.base.module.report.EventReporter;
import app.media.base.defaults.PlayerEventDefaults;
import app.media.base.defaults.analytics.AnalyticsDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class VideoPlayerView extends ConstraintLayout {
    public SimpleExoPlayer player;
    public String videoUrl;
    public long playbackPosition;
    public BaseCallback playStateListener;
    public boolean playRequested;
    public ProgressHandler progressHandler;
    public final Handler mainHandler;
    public AnalyticsListener analyticsListener;
    public int resizeMode;
    public Player.EventListener playerEventListener;

    private static final int MSG_UPDATE_PROGRESS = 1;       //更新进度
    private static final int UPDATE_INTERVAL = 100;   //更新间隔100ms
    public Function1<? super Boolean, Unit> onPlayAreaClickListener;

    public static final class ProgressHandler extends Handler {
        public final WeakReference<VideoPlayerView> ownerRef;

        public ProgressHandler(VideoPlayerView owner) {
            super();
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerView owner = ownerRef.get();
            if ((owner != null && owner.isAttachedToWindow()) && msg.what == MSG_UPDATE_PROGRESS) {
                owner.updateProgress();
            }
        }
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progressHandler = new ProgressHandler(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.a7g, this);

    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final BaseCallback current = this.playStateListener;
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
        return (Function1<Boolean, Unit>) onPlayAreaClickListener;
    }

    public final void setOnPlayAreaClickListener(Function1<? super Boolean, Unit> value) {
        this.onPlayAreaClickListener = value;
    }
    @Nullable
    public final Long getCurrentProgress() {
        final SimpleExoPlayer p = player;
        return p == null ? null : p.getCurrentPosition();
    }

    public final Long getDuration() {
        final SimpleExoPlayer p = player;
        return p == null ? null : p.getDuration();
    }

    public final void updateProgress() {
        if (playStateListener == null) return;
        progressHandler.removeCallbacksAndMessages(null);
        SimpleExoPlayer p = player;

        if (p != null) {
            BaseCallback current = getPlayStateListener();
            if (current != null) {
                current.onProgress((int) (p.getCurrentPosition() * 100.0F / p.getDuration()));
            }
        }

        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL);
    }

    public final void stopProgressUpdates() {
        progressHandler.removeCallbacksAndMessages(null);
    }

    public final void resumePlayback() {
        SimpleExoPlayer p = player;
        if (p == null) return;
        notifyStarted();
        p.setPlayWhenReady(true);
        ImageView imgPlay = (ImageView) this.findViewById(R.id.img_play);
        imgPlay.setBackgroundResource(0);
    }

    public final void notifyPrepared() {
        BaseCallback current = playStateListener;
        if (current != null) {
            current.onPrepared();
        }
    }
    public final void notifyStarted() {
        BaseCallback current = playStateListener;
        if (current != null) {
            current.onStarted();
        }
    }


    public final void release() {
        BaseCallback current = this.playStateListener;
        if (current != null) {
            current.onRelease();
        }
        this.notifyPrepared();


        StyledPlayerView playerView = (StyledPlayerView) this.findViewById(R.id.styledPlayerView);
        if (playerView != null) {
            playerView.setKeepScreenOn(false);
        }

        stopProgressUpdates();
        this.setBackgroundResource(0);
        ((StyledPlayerView) this.findViewById(R.id.styledPlayerView)).setPlayer(null);
        ImageView imgPlay = (ImageView) this.findViewById(R.id.img_play);
        if (imgPlay != null) {
            imgPlay.setVisibility(8);
        }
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
            VideoPlayerPool.LAST_UPDATE_KEY.getInstance().recyclePlayer(p2);
            p2.release();
        }
        this.player = null;
    }

    public final void loadCover(String url) {
        if (!StringsKt.contains(
                url,
                CallbackKt.decode(""),
                false) &&
                !StringsKt.contains(
                        url,
                        CallbackKt.decode(""),
                        false) &&
                !StringsKt.contains(
                        url,
                        CallbackKt.decode(""),
                        false)
        ) {
            ((AppCompatImageView)this.findViewById(R.id.iv_cover)).setVisibility(8);

        } else {
            AppCompatImageView view = (AppCompatImageView) this.findViewById(R.id.iv_cover);

            Callback2.loadImage(Callback2.INSTANCE, url, view, null, 4, null);

            ((AppCompatImageView)this.findViewById(R.id.iv_cover)).setVisibility(0);

        }
    }

    public final void onVideoSizeChanged(int w2, int h2) {

    }

    public final void play() {
        this.playRequested = true;

        if (this.player == null) {
            String url = this.videoUrl;
            if (url != null) {
                this.setVideoSource(url, this.resizeMode, 1.0F);
                BasePlayer simplePlayer = this.player;
                if (simplePlayer != null) {
                    simplePlayer.seekTo(this.playbackPosition);
                }
            }
        } else {
            this.resumePlayback();
        }

        String instance = ImagePreviewActivity2.companion.getInstance();
        Toaster value = RendererBean.buildPath.getInstance().getPath();
        String pathId = value == null ? null : Integer.valueOf(value.getId()).toString();

        Continuation continuation = RendererBean.buildPath.getInstance().getRecord();
        String recordId = continuation == null ? null : Integer.valueOf(continuation.getRecordId()).toString();


        EventReporter.report(
                CallbackKt.decode(""),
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

    public final void setVideoSource(String url, int resizeMode, float volume) {
        if (url == null || url.length() == 0) return;

        this.resizeMode = resizeMode;
        BaseCallback current = this.playStateListener;
        if (current != null) {
            current.start();
        }


        this.videoUrl = url;

        if (this.player != null) {
            this.release();
        }

        String marker = CallbackKt.decode("");
        MediaSource mediaSource = null;
        if (StringsKt.contains(url, marker, false)) {
            mediaSource = MediaSourceBuilder.buildSource(this.getContext(), url);
        }

        this.player = VideoPlayerPool.LAST_UPDATE_KEY.getInstance().createPlayer();
        this.attachListeners();
        if (this.resizeMode == 0) {
            ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setResizeMode(1);
        } else {
            ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setResizeMode(2);
        }
        ((StyledPlayerView)this.findViewById(R.id.styledPlayerView)).setPlayer(this.player);
        if (mediaSource == null) {
            mediaSource = new DefaultMediaSourceFactory(this.getContext())
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        }

        SimpleExoPlayer p = this.player;
        if (p != null) {
            p.setRepeatMode(Player.REPEAT_MODE_ONE);
        }

        p = this.player;
        if (p != null) {
            p.setMediaSource(mediaSource);
        }

        p = this.player;
        if (p != null) {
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
        this.loadCover(url);
    }

    public final void clearSource() {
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


    public final BaseCallback getPlayStateListener() {
        return this.playStateListener;
    }

    public final void setPlayStateListener(@Nullable BaseCallback listener) {
        this.playStateListener = listener;
    }


    public final void attachListeners() {
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                PlayerEventDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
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
                        stopProgressUpdates();
                        break;
                    case Player.STATE_READY: {
                        StyledPlayerView playerView = (StyledPlayerView) findViewById(R.id.styledPlayerView);
                        if (playerView != null) {
                            playerView.setKeepScreenOn(playWhenReady);
                        }
                        if (playWhenReady) {
                            ((ImageView)findViewById(R.id.img_play)).
                                    setBackgroundResource(0);
                        }else {
                            ((ImageView)findViewById(R.id.img_play)).
                                    setBackgroundResource(R.drawable.aek);
                        }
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
                            BaseCallback playStateListener = getPlayStateListener();
                            if (playStateListener != null) {
                                playStateListener.onPlaying();
                            }
                            notifyPrepared();
                            updateProgress();
                        }
                    }
                    break;
                    case Player.STATE_ENDED: {
                        BaseCallback playStateListener = getPlayStateListener();
                        if (playStateListener != null) {
                            playStateListener.onEnded();
                        }
                    }
                        break;
                }
                if (!playRequested) {
                    VideoPlayerView.this.pauseWithState(false);
                }
            }


            @Override
            public void onPlayerError(ExoPlaybackException error) {
                PlayerEventDefaults.onPlayerError(this,error);
                BaseCallback playStateListener = getPlayStateListener();
                if (playStateListener != null) {
                    playStateListener.onError(error.getMessage());
                }
                notifyStarted();
                StyledPlayerView playerView = (StyledPlayerView) findViewById(R.id.styledPlayerView);
                if (playerView != null) {
                    playerView.setKeepScreenOn(false);
                }

            }

            @Override
            public void 逖俌鵣(int value) {
                PlayerEventDefaults.畦怏黐垨黹嘺柳梏禫迤(this, value);

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                PlayerEventDefaults.onRepeatModeChanged(this, repeatMode);

            }

            @Override
            @Deprecated
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                PlayerEventDefaults.onTimelineChanged(this, timeline, manifest, reason);

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                PlayerEventDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);

            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                PlayerEventDefaults.onMediaItemTransition(this, mediaItem, reason);

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                PlayerEventDefaults.onTimelineChanged(this, timeline, reason);

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                PlayerEventDefaults.onTracksChanged(this, trackGroups, trackSelections);

            }

            @Override
            public void 旵葩征蒰蹰詆踵(boolean value) {
                PlayerEventDefaults.赗弡實顁敛胗漡貘(this, value);

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                PlayerEventDefaults.onPlaybackParametersChanged(this, playbackParameters);

            }

            @Override
            public void 榠鼖蝲赥瀹捶噴(int value) {
                PlayerEventDefaults.墀姧浴碂蜧聢頏砱鷜媊轒蒀(this, value);

            }

            @Override
            @Deprecated
            public void onLoadingChanged(boolean isLoading) {
                PlayerEventDefaults.onLoadingChanged(this, isLoading);

            }

            @Override
            public void 痪旋糊业爈弐煱掋濽(boolean value) {
                PlayerEventDefaults.虸幗磿愽畅饌喦麳(this, value);

            }

            @Override
            public void 礋璜拦瞚咒墩(boolean value) {
                PlayerEventDefaults.棬巳鵼蝱嵶濶(this, value);

            }

            @Override
            @Deprecated
            public void onSeekProcessed() {
                PlayerEventDefaults.onSeekProcessed(this);

            }

            @Override
            public void 脤恸溊蔰脡癒臸竨鍳(boolean value) {
                PlayerEventDefaults.榠鼖蝲赥瀹捶噴(this, value);

            }

            @Override
            public void onStaticMetadataChanged(List<Metadata> metadataList) {
                PlayerEventDefaults.onStaticMetadataChanged(this, metadataList);

            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                PlayerEventDefaults.onEvents(this, player, events);

            }

            @Override
            public void 諗惝芲酰憃悵碤嫲(boolean value) {
                PlayerEventDefaults.虽鬞袤声鷳梐覊(this, value);

            }

            @Override
            public void 鬝普嶻傝牌鴥住(int value) {
                PlayerEventDefaults.嵲篈嶞蛆阀勎扷鴙讛鯢(this, value);

            }
        };
        this.playerEventListener = eventListener;
        SimpleExoPlayer p = this.player;
        if (p != null) {
            Player.EventListener listener = this.playerEventListener;
            p.addListener(listener);
        }

        final AnalyticsListener analytics = new AnalyticsListener() {
            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                AnalyticsDefaults.onVideoSizeChanged(this, eventTime, width,
                        height,
                        unappliedRotationDegrees, pixelWidthHeightRatio);

                VideoPlayerView.this.setBackgroundResource(R.color.ai);
                if (width != 0 && height != 0) {
                    float ratio = width * 1.0F / height;
                    int currentWidth = VideoPlayerView.this.getWidth();
                    int currentHeight = VideoPlayerView.this.getHeight();
                    float viewWidth = currentWidth;
                    float viewHeight = currentHeight;
                    float currentRatio = 1.0F * viewWidth / viewHeight;
                    if (Math.abs(currentRatio - ratio) > 0.5) {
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
            public void 众鶃啡璨縡柗圔(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsDefaults.墸迵窊殧(this, eventTime, decoderCounters);

            }

            @Override
            public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
                AnalyticsDefaults.onPlaybackParametersChanged(this, eventTime, playbackParameters);

            }

            @Override
            @Deprecated
            public void 击宵龆贽虌晞(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
                AnalyticsDefaults.墀姧浴碂蜧聢頏砱鷜媊轒蒀(this, eventTime, trackType, decoderCounters);

            }

            @Override
            public void 匈鶏鋿趕郰懭囙橍顏件嶿猲(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsDefaults.娮儻(this, eventTime, value);

            }

            @Override
            public void 匓坻饣繧爯(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsDefaults.虸幗磿愽畅饌喦麳(this, eventTime, decoderCounters);

            }

            @Override
            public void 厅緋滏嶺晍謹刬黕(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsDefaults.遌储糅峱猁气驴鳣奯燑(this, eventTime, value);

            }

            @Override
            public void 喓缺循婂蟿(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.虽鬞袤声鷳梐覊(this, eventTime);

            }

            @Override
            public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
                AnalyticsDefaults.onMetadata(this, eventTime, metadata);

            }

            @Override
            public void 墸迵窊殧(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsDefaults.逖俌鵣(this, eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                AnalyticsDefaults.onLoadError(this, eventTime, loadEventInfo, mediaLoadData,
                        error, wasCanceled);

            }

            @Override
            public void 娮儻(AnalyticsListener.EventTime eventTime, int value, long first, long second) {
                AnalyticsDefaults.葂绕舓饆葾忴绨鮯碛砘檩(this, eventTime, value, first, second);

            }

            @Override
            public void 嬂茎鳜襏鳭(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
                AnalyticsDefaults.際籓鱑(this, eventTime, decoderName, durationMs);

            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                AnalyticsDefaults.onPlayerStateChanged(this, eventTime, playWhenReady,
                        playbackState);

            }

            @Override
            @Deprecated
            public void 屐殃辿睋鞿說蛍餺搦訁(AnalyticsListener.EventTime eventTime, Format format) {
                AnalyticsDefaults.榠鼖蝲赥瀹捶噴(this, eventTime, format);

            }

            @Override
            public void 嵲篈嶞蛆阀勎扷鴙讛鯢(AnalyticsListener.EventTime eventTime, String decoderName, long durationMs) {
                AnalyticsDefaults.箫倐囎楽塃(this, eventTime, decoderName, durationMs);

            }

            @Override
            public void 怾戂屶腜祾箞爅醑匆喥襰(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.銍鎺瑀縐繢蕶裳艎鴮芏(this, eventTime);

            }

            @Override
            public void 料圧簍槔勎頖(AnalyticsListener.EventTime eventTime, Format format,
                                @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
                AnalyticsDefaults.嬂茎鳜襏鳭(this, eventTime, format, decoderReuseEvaluation);

            }

            @Override
            public void 棬巳鵼蝱嵶濶(AnalyticsListener.EventTime eventTime, Exception error) {
                AnalyticsDefaults.諗惝芲酰憃悵碤嫲(this, eventTime, error);

            }

            @Override
            public void 榠鼖蝲赥瀹捶噴(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsDefaults.礋璜拦瞚咒墩(this, eventTime, value);

            }

            @Override
            public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
                AnalyticsDefaults.onPlayWhenReadyChanged(this, eventTime, playWhenReady, reason);

            }

            @Override
            @Deprecated
            public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
                AnalyticsDefaults.onDecoderInputFormatChanged(this, eventTime, trackType, format);

            }

            @Override
            @Deprecated
            public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
                AnalyticsDefaults.onLoadingChanged(this, eventTime, isLoading);

            }

            @Override
            public void 漕儈琋镙饁魓缑蒀杧罷侟(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                                      MediaLoadData mediaLoadData) {
                AnalyticsDefaults.皐喸鬜(this, eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void 牎蕍瞦斝柬煮廦葞历(AnalyticsListener.EventTime eventTime, Format format,
                                  @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
                AnalyticsDefaults.滧囋恷阪叨閔(this, eventTime, format, decoderReuseEvaluation);

            }

            @Override
            public void 畦怏黐垨黹嘺柳梏禫迤(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsDefaults.繳慑縁隿糾潆吀哟颙轕鷘(this, eventTime, value);

            }

            @Override
            public void 疵蒾苕貖殜绒蔻佼闇枴腅飯(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.錘疋匽粝厍擗腛坏紐疶更燁(this, eventTime);

            }

            @Override
            public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
                AnalyticsDefaults.onPlayerError(this, eventTime, error);

            }

            @Override
            public void onMediaItemTransition(AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {
                AnalyticsDefaults.onMediaItemTransition(this, eventTime, mediaItem, reason);

            }

            @Override
            public void 眃飆诰屷陑藚(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
                AnalyticsDefaults.鬝普嶻傝牌鴥住(this, eventTime, mediaLoadData);

            }

            @Override
            @Deprecated
            public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
                AnalyticsDefaults.onDecoderInitialized(this, eventTime, trackType, decoderName,
                        initializationDurationMs);
            }

            @Override
            public void onEvents(Player player, AnalyticsListener.Events events) {
                AnalyticsDefaults.onEvents(this, player, events);

            }

            @Override
            public void 稪鬢氏祐持蒂镡蟛佺鷛(AnalyticsListener.EventTime eventTime, String decoderName) {
                AnalyticsDefaults.赗弡實顁敛胗漡貘(this, eventTime, decoderName);

            }

            @Override
            public void 箫倐囎楽塃(AnalyticsListener.EventTime eventTime, String decoderName) {
                AnalyticsDefaults.眃飆诰屷陑藚(this, eventTime, decoderName);

            }

            @Override
            public void 縓莂凾(AnalyticsListener.EventTime eventTime, int value) {
                AnalyticsDefaults.踿枇湥鰡郒洷茆(this, eventTime, value);

            }

            @Override
            public void 繳慑縁隿糾潆吀哟颙轕鷘(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                                      MediaLoadData mediaLoadData) {
                AnalyticsDefaults.喓缺循婂蟿(this, eventTime, loadEventInfo, mediaLoadData);

            }

            @Override
            public void onTracksChanged(AnalyticsListener.EventTime eventTime,
                                        TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {
                AnalyticsDefaults.onTracksChanged(this, eventTime, trackGroups, trackSelections);

            }

            @Override
            public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, @Nullable Surface surface) {
                AnalyticsDefaults.onRenderedFirstFrame(this, eventTime, surface);

            }

            @Override
            public void 臅団伙冁掎潠漒鹞(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsDefaults.醄磡磈(this, eventTime, value);

            }

            @Override
            @Deprecated
            public void 葂绕舓饆葾忴绨鮯碛砘檩(AnalyticsListener.EventTime eventTime, int trackType,
                                      DecoderCounters decoderCounters) {
                AnalyticsDefaults.稈鼃阄嫟噗紏蜪襀(this, eventTime, trackType, decoderCounters);

            }

            @Override
            public void 蔠郤掽(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.鞰框爥(this, eventTime);

            }

            @Override
            public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
                AnalyticsDefaults.onDroppedVideoFrames(this, eventTime, droppedFrames, elapsedMs);

            }

            @Override
            public void 虸幗磿愽畅饌喦麳(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.臅団伙冁掎潠漒鹞(this, eventTime);

            }

            @Override
            public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
                AnalyticsDefaults.onSurfaceSizeChanged(this, eventTime, width, height);

            }

            @Override
            @Deprecated
            public void 螸郱頷臯鉙焅膃鐷羜袀(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.厅緋滏嶺晍謹刬黕(this, eventTime);

            }

            @Override
            public void 蠐惾鬙慢(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsDefaults.縓莂凾(this, eventTime, value);

            }

            @Override
            public void 諗惝芲酰憃悵碤嫲(AnalyticsListener.EventTime eventTime, Exception error) {
                AnalyticsDefaults.奄呦(this, eventTime, error);

            }

            @Override
            public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
                AnalyticsDefaults.onVideoFrameProcessingOffset(this, eventTime, totalProcessingOffsetUs, frameCount);

            }

            @Override
            public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
                AnalyticsDefaults.onVolumeChanged(this, eventTime, volume);

            }

            @Override
            public void 辳嚧呙坞漇珑昨銹苚嫳(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
                AnalyticsDefaults.脤恸溊蔰脡癒臸竨鍳(this, eventTime, mediaLoadData);

            }

            @Override
            public void 逖俌鵣(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.薒題蛲峋逑繲笰(this, eventTime);

            }

            @Override
            public void 遌储糅峱猁气驴鳣奯燑(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsDefaults.辳嚧呙坞漇珑昨銹苚嫳(this, eventTime, decoderCounters);

            }

            @Override
            public void 邰躿虴讦鴈摖耎暕嘂墮(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                AnalyticsDefaults.棬巳鵼蝱嵶濶(this, eventTime, decoderCounters);

            }

            @Override
            public void 銍鎺瑀縐繢蕶裳艎鴮芏(AnalyticsListener.EventTime eventTime) {
                AnalyticsDefaults.疵蒾苕貖殜绒蔻佼闇枴腅飯(this, eventTime);

            }

            @Override
            public void 錘疋匽粝厍擗腛坏紐疶更燁(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsDefaults.旵葩征蒰蹰詆踵(this, eventTime, value);

            }

            @Override
            public void 際籓鱑(AnalyticsListener.EventTime eventTime, boolean value) {
                AnalyticsDefaults.怾戂屶腜祾箞爅醑匆喥襰(this, eventTime, value);

            }

            @Override
            public void onStaticMetadataChanged(AnalyticsListener.EventTime eventTime, List<Metadata> metadataList) {
                AnalyticsDefaults.onStaticMetadataChanged(this, eventTime, metadataList);

            }

            @Override
            public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
                AnalyticsDefaults.onAudioPositionAdvancing(this, eventTime,
                        playoutStartSystemTimeMs);

            }

            @Override
            public void 饥匴(AnalyticsListener.EventTime eventTime, int value, long first, long second) {
                AnalyticsDefaults.嵲篈嶞蛆阀勎扷鴙讛鯢(this, eventTime, value, first, second);

            }

            @Override
            @Deprecated
            public void 鬝普嶻傝牌鴥住(AnalyticsListener.EventTime eventTime, Format format) {
                AnalyticsDefaults.嗄藨(this, eventTime, format);

            }
        };
        this.analyticsListener = analytics;
        AnalyticsListener al = this.analyticsListener;
        if (al != null) {
            SimpleExoPlayer player = this.player;
            if (player != null) {
                player.addAnalyticsListener(al);
            }
        }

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


    public final void pauseWithState(boolean stateSwitch) {

        BaseCallback current = this.playStateListener;
        if (current != null) {
            current.onPause(stateSwitch);
        }

        SimpleExoPlayer p = this.player;

        if (p != null) {
            p.setPlayWhenReady(false);
            if (((ImageView)this.findViewById(R.id.img_play)).getVisibility() != 0) {
                ((ImageView)this.findViewById(R.id.img_play)).setVisibility(0);
            }

            //停止 progress 通知
            stopProgressUpdates();
            notifyPrepared();

        }

    }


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
        this.mainHandler.postDelayed(new Runnable() {
            public final void run() {
                VideoPlayerView.this.release();
            }
        }, 200L);
    }
}
