/*
 * Plays a looping, muted video on the wallpaper surface with a MediaPlayer and reports path
 * changes by broadcast. onCreate builds the player and registers this object as its prepared,
 * completion and error listener. surfaceCreated attaches the surface and loads the stored path
 * through refreshVideo, and handleConfigChange loads a path from an intent extra. Both go through
 * setVideoPath and prepareVideo, which start asynchronous preparation; onPrepared starts playback,
 * and onVisibilityChanged pauses and resumes it. surfaceDestroyed releases the player and clears
 * the field, so prepareVideo returns false until onCreate runs again.
 */
package app.video.wallpaper.engine.impl;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

// The video wallpaper engine (wallpaper type 0), behind PictureWallpaperService's engine; its
// settings are the wallpaper store's.
public final class VideoEngineImpl extends app.wallpaper.live.service.api.Callback2.Adapter
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Stateless helpers for reading and checking a video path, reached through the single
     * INSTANCE.
     */
    public static final class VideoPaths {

        public static final VideoPaths INSTANCE = new VideoPaths();

        /**
         * 检查视频路径
         */
        public final boolean isVideoPathValid(String videoPath) {
            // TextUtils.isEmpty is true only for null or "", so a whitespace-only path such as " "
            // passes as valid and fails later in setDataSource instead.
            if (TextUtils.isEmpty(videoPath)) {
                if (VideoEngineImpl.isDebugLogging()) {
                    Log.e(TAG, "illegal argument, video path is empty");
                }
                return false;
            }
            return true;
        }

        /**
         * 从Intent中获取视频路径
         * @return video path
         */
        public final String getVideoPath(Intent intent) {
            // A null intent or a missing extra both yield null, which setVideoPath then rejects
            // through isVideoPathValid.
            String videoPathFromIntent = intent == null ? null : intent.getStringExtra("service_wallpaper_path");
            if (VideoEngineImpl.isDebugLogging()) {
                Log.e(TAG, "getVideoPathFromIntent(); video path is :" + videoPathFromIntent);
            }
            return videoPathFromIntent;
        }
    }

    public static final boolean debugLogging = false;

    /**
     * Null before onCreate and after surfaceDestroyed; every use re-reads the field and checks it
     * for null.
     */
    public MediaPlayer mediaPlayer;

    public boolean prepared;
    public int pausedPosition;
    public String currentVideoPath;
    public final Context context;

    private static final String TAG = "VideoEngineImpl";

    public static final boolean isDebugLogging() {
        return debugLogging;
    }

    /**
     * Errors found during asynchronous preparation or playback arrive here; the broadcast is sent
     * even when the originating call passed needNotify false.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (debugLogging) {
            Log.e(TAG, "MediaPlayer onError: what code:" + what + ";  extra:" + extra);
        }
        notifyResult(true, "MediaPlayer onError: what code:" + what + ";  extra:" + extra,
                currentVideoPath == null ? "" : currentVideoPath);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
       if (debugLogging) {
           Log.d(TAG, "mediaPlayer on completion");
       }

    }

    @Override
    public void onDestroy() {
        if (debugLogging) {
            Log.d(TAG, "onDestroy");
        }

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (debugLogging) {
            Log.d(TAG, "onVisibilityChanged " + visible);
        }

        // prepared is true only between onPrepared and the next prepareVideo.
        if (prepared) {
            // Resuming seeks to the saved position before start; when hidden, the position is read
            // before pause so the two steps stay in order.
            if (visible) {
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    // pausedPosition holds the playback position in milliseconds saved when the
                    // wallpaper was last hidden, so playback resumes where it stopped.
                    player.seekTo(pausedPosition);
                }
                MediaPlayer currentPlayer = mediaPlayer;
                if (currentPlayer != null) {
                    currentPlayer.start();
                }
            } else {
                MediaPlayer player = mediaPlayer;
                // With no player the saved position falls back to 0, so the next resume starts
                // from the beginning.
                pausedPosition = player == null ? 0 : player.getCurrentPosition();
                MediaPlayer currentPlayer = mediaPlayer;
                if (currentPlayer != null) {
                    currentPlayer.pause();
                }

            }

        }

    }

    /**
     * 设置视频 path
     */
    public final void setVideoPath(String videoPath, boolean needNotify) {
        // Example: an empty path fails here and broadcasts the failure with "" as the path,
        // without touching the player.
        if (!VideoPaths.INSTANCE.isVideoPathValid(videoPath)) {
            notifyResult(needNotify, "Illegal video path. video path is null",
                    videoPath == null ? "" : videoPath);
            return;
        }

        // prepareVideo returning true means preparation has only started, so the success broadcast
        // goes out before onPrepared; a later failure reaches the receiver through onError
        // instead.
        if (prepareVideo(videoPath)) {
            sendSuccessBroadcast(needNotify, videoPath);
        } else {
            notifyResult(needNotify, "update video failed", videoPath);
        }
    }

    /**
     *  设置video wallpaper
     *
     * @return 是否准备成功
     */
    public final boolean prepareVideo(String videoPath) {
        // Without a player (before onCreate or after surfaceDestroyed) this returns false and
        // setVideoPath reports "update video failed".
        if (mediaPlayer != null) {
            // Cleared first so onVisibilityChanged ignores the player while the new source is
            // loading.
            this.prepared = false;
            try {
                // reset returns a used player to the idle state, which setDataSource requires;
                // otherwise the call would throw IllegalStateException.
                mediaPlayer.reset();
                mediaPlayer.setLooping(true);
                mediaPlayer.setDataSource(videoPath);
                // prepareAsync returns at once; readiness arrives in onPrepared and failures in
                // onError.
                mediaPlayer.prepareAsync();
                return true;
            } catch (Exception e) {
                if (debugLogging) {
                    Log.e(TAG, "setVideo failed.", e);
                }
                return false;
            }
        }
        return false;
    }

    /**
     *  send broadcast to notify result, and record log.
     */
    public final void notifyResult(boolean needNotify, String error, String videoPath) {
        if (debugLogging) {
            Log.e(TAG, error);
        }
        if (needNotify) {
            // The broadcast is limited to this app's own package and carries the current wallpaper
            // token from the settings store so the receiver can match the result to a wallpaper.
            Intent intent = new Intent("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT");
            intent.putExtra("wallpaper_token", app.wallpaper.setter.settings.store.RendererBean.INSTANCE.create().getCurrentWallpaperToken());
            // This is the only difference from sendSuccessBroadcast, which puts 64 in the same
            // extra.
            intent.putExtra("service_result", 0);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * 设置视频path为最新的wallpaper path
     */
    public void refreshVideo(boolean needNotify) {
        // Kept in currentVideoPath so onError can report which path failed.
        this.currentVideoPath = app.wallpaper.setter.settings.store.RendererBean.INSTANCE.create().getLockerVideoPath();
        // Reads the path from the settings store, whereas handleConfigChange takes it from an
        // intent; both then share setVideoPath.
        this.setVideoPath(this.currentVideoPath, needNotify);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (debugLogging) {
            Log.d(TAG, "onSurfaceCreated");
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The surface is attached before refreshVideo so that the prepared video renders onto
            // the wallpaper surface.
            player.setSurface(holder.getSurface());
        }
        // Passing false means a load at surface creation never broadcasts success, although
        // onError still can.
        this.refreshVideo(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        if (debugLogging) {
            Log.d(TAG, "onSurfaceDestroyed");
        }

        // Boolean.TRUE.equals treats a missing player (null) as not playing, avoiding an unboxing
        // NullPointerException.
        if (Boolean.TRUE.equals(mediaPlayer == null ? null : mediaPlayer.isPlaying())) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.stop();
            }
        }

        MediaPlayer currentPlayer = mediaPlayer;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        // Clearing the field makes every later call see no player instead of touching a released
        // one.
        this.mediaPlayer = null;
    }

    public final Context getContext() {
        return this.context;
    }

    public VideoEngineImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        if (debugLogging) {
            Log.d(TAG, "onCreate");
        }
        this.mediaPlayer = new MediaPlayer();
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.setOnPreparedListener(this);
        }
        player = this.mediaPlayer;
        if (player != null) {
            player.setOnCompletionListener(this);
        }
        player = this.mediaPlayer;
        if (player != null) {
            player.setOnErrorListener(this);
        }

        player = this.mediaPlayer;
        if (player != null) {
            // Both channels are set to 0, so the wallpaper always plays muted.
            player.setVolume(0.0F, 0.0F);
        }
    }

    /**
     * 发送设置成功广播
     */
    public final void sendSuccessBroadcast(boolean needNotify, String videoPath) {
        if (needNotify) {
            Intent intent = new Intent("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT");
            intent.putExtra("wallpaper_token", app.wallpaper.setter.settings.store.RendererBean.INSTANCE.create().getCurrentWallpaperToken());
            // Sent only when the caller asked for a result; an internal refresh passes false.
            intent.putExtra("service_result", 64);
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }

    }

    /**
     * 设置视频
     * @param intent 带有video path的数据
     * @param needNotify 是否需要发送结果广播
     */
    @Override
    public void handleConfigChange(Intent intent, boolean needNotify) {
        // Stored before validation so onError can name the path even when it came from an intent.
        this.currentVideoPath = VideoPaths.INSTANCE.getVideoPath(intent);
        this.setVideoPath(this.currentVideoPath, needNotify);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (debugLogging) {
            Log.d(TAG, "onPrepared");
        }
        // Set before start so onVisibilityChanged can pause and resume from now on; playback
        // starts here even if the wallpaper is currently hidden.
        this.prepared = true;
        try {
            // 设置视频画面为裁剪填充模式
            if (mediaPlayer != null) {
                // Cropping fills the surface while keeping the aspect ratio and cuts off overflow;
                // if this or start throws, the catch block retries with plain fit scaling.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            if (debugLogging) {
                Log.e(TAG, "裁剪模式设置失败", e);
            }
            // 裁剪模式设置失败时退回普通缩放模式，失败则在 logcat 中输出一条error
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            } catch (Exception ex) {
                // This log call is not gated by debugLogging, so it is written even while
                // the other logs are off.
                Log.e(TAG, "can't play the video; ", ex);
            }
        }
    }

}
