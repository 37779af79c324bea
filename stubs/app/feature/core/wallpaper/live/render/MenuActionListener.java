package app.feature.core.wallpaper.live.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

// Stand-in for the live wallpaper's preview renderer: it fills the surface with one plain colour.
public class MenuActionListener implements WatermarkLayer {
    protected SurfaceHolder surface;
    protected boolean visible;
    public int frames;

    public MenuActionListener(SurfaceHolder holder) {
        surface = holder;
    }

    protected int color() {
        return Color.DKGRAY;
    }

    @Override
    public void attach(SurfaceHolder holder) {
        surface = holder;
    }

    @Override
    public synchronized void bindSurface(SurfaceHolder holder) {
        surface = holder;
    }

    @Override
    public synchronized void unbindSurface(SurfaceHolder holder) {
        if (surface == holder) {
            surface = null;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public synchronized void drawFrame() {
        Canvas canvas = surface == null ? null : surface.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(color());
            surface.unlockCanvasAndPost(canvas);
            frames++;
        }
    }

    @Override
    public void release() {
        unbindSurface(surface);
    }
}
