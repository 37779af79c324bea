package app.permission.request;

import android.util.Log;

import java.util.List;

// The default handling of refused permissions: noted in the log.
public final class DefaultWatermarkLayer {
    private DefaultWatermarkLayer() {
    }

    public static void dataSource(WatermarkLayer callback, List<String> permissions, boolean never) {
        Log.i("PermissionHelper", "refused " + permissions + (never ? " for good" : ""));
    }
}
