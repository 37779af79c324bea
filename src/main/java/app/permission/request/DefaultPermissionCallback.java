package app.permission.request;

import android.util.Log;

import java.util.List;

// The default handling of refused permissions: noted in the log.
public final class DefaultPermissionCallback {
    private DefaultPermissionCallback() {
    }

    public static void dataSource(PermissionCallback callback, List<String> permissions, boolean never) {
        Log.i("PermissionHelper", "refused " + permissions + (never ? " for good" : ""));
    }
}
