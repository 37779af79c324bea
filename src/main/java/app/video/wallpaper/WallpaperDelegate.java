package app.video.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import app.wallpaper.live.service.api.Callback2;
import app.wallpaper.setter.settings.store.RendererBean;

// The video wallpaper engine: loops the stored video, or the one a config intent names, on the
// wallpaper surface while it is visible.
public final class WallpaperDelegate extends Callback2.Adapter {
    public final Context context;
    public MediaPlayer player;
    public SurfaceHolder surfaceHolder;

    public WallpaperDelegate(Context context) {
        this.context = context;
    }

    public final boolean play(String videoPath) {
        release();
        if (surfaceHolder == null || TextUtils.isEmpty(videoPath)) {
            return false;
        }
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            player = mediaPlayer;
            mediaPlayer.setSurface(surfaceHolder.getSurface());
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            release();
            return false;
        }
    }

    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        play(RendererBean.INSTANCE.create().getLockerVideoPath());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        release();
        this.surfaceHolder = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (player == null) {
            return;
        }
        if (visible) {
            player.start();
        } else {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public void handleConfigChange(Intent intent, boolean sendResult) {
        String path = intent == null ? null : intent.getStringExtra("service_wallpaper_path");
        play(TextUtils.isEmpty(path) ? RendererBean.INSTANCE.create().getLockerVideoPath() : path);
    }
}
