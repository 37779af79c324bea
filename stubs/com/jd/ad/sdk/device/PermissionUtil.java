package com.jd.ad.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for the JD ad SDK's permission check (the SDK's core is not served here).
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
