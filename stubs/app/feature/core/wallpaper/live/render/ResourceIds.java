package app.feature.core.wallpaper.live.render;

import android.os.Handler;
import android.os.HandlerThread;

// Stand-in for the live wallpaper's render loop: a thread that draws a frame of the renderer
// about 30 times a second unless it is paused.
public class ResourceIds extends HandlerThread {
    private final WatermarkLayer renderer;
    private volatile boolean paused;
    private Handler handler;

    public ResourceIds(WatermarkLayer renderer) {
        super("live-wallpaper-render");
        this.renderer = renderer;
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper());
        handler.post(this::frame);
    }

    private void frame() {
        if (!paused) {
            renderer.drawFrame();
        }
        handler.postDelayed(this::frame, 33);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
