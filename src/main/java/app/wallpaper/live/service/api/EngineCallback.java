package app.wallpaper.live.service.api;

import android.view.SurfaceHolder;

// What a wallpaper engine hands on to its renderer over the life of its surface.
public interface EngineCallback {
    void onCreate(SurfaceHolder surfaceHolder);

    void onDestroy();

    void surfaceCreated(SurfaceHolder surfaceHolder);

    void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);

    void surfaceDestroyed(SurfaceHolder surfaceHolder);

    void onVisibilityChanged(boolean visible);
}
