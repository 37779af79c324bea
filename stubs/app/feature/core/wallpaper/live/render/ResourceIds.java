package app.feature.core.wallpaper.live.render;

import android.os.Handler;
import android.os.HandlerThread;

// Stand-in for the live wallpaper's render loop: a thread that draws a frame of the renderer
// about 30 times a second while the engine lets it draw.
public class ResourceIds extends HandlerThread {
    private final WatermarkLayer renderer;
    private volatile boolean drawing = true;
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
        if (drawing) {
            renderer.drawFrame();
        }
        handler.postDelayed(this::frame, 33);
    }

    // The engine hands true when the wallpaper is shown again and false when it is hidden:
    // the value says whether the loop draws.
    public void setPaused(boolean drawing) {
        this.drawing = drawing;
    }
}
