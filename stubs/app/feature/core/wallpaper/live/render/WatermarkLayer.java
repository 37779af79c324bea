package app.feature.core.wallpaper.live.render;

import android.view.SurfaceHolder;

// Stand-in for the live wallpaper's renderer (a GL/video renderer that is not rebuilt here):
// what DynamicWallpaper's engine asks of a renderer.
public interface WatermarkLayer {
    void attach(SurfaceHolder holder);

    void bindSurface(SurfaceHolder holder);

    void unbindSurface(SurfaceHolder holder);

    void setVisible(boolean visible);

    /** Draws one frame on the bound surface. */
    void drawFrame();

    void release();
}
