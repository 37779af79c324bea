/*
 * Declares the callbacks a wallpaper renderer receives: surface creation, change, redraw and
 * destruction, visibility changes and final teardown.
 */
package app.core.media.wallpaper.renderer;

import android.view.SurfaceHolder;

public interface WallpaperRenderer {
    void onDestroy();

    void onVisibilityChanged(boolean visible);

    void onSurfaceCreated(SurfaceHolder surfaceHolder);

    void onSurfaceRedrawNeeded(SurfaceHolder surfaceHolder);

    void onSurfaceDestroyed(SurfaceHolder surfaceHolder);

    void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);
}
