package app.effects.Callback2.Callback2.Callback2.config;

import android.content.Context;

// Stand-in (watermark layer engine, not rebuilt): the engine's watermarks by id; none are had here, and the status
// "no watermark" has id 0.
public final class WatermarkManager {
    public static final WatermarkManager INSTANCE = new WatermarkManager();

    public static final class Status {
        public final int id;

        public Status(int id) {
            this.id = id;
        }
    }

    private final Status status = new Status(0);

    public WatermarkConfig getConfig(Context context, int id) {
        return null;
    }

    public Status getStatus() {
        return status;
    }
}
