package platform.common.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for the mediation SDK's package helper (the mediation SDK is not served here).
public final class PackageUtil {
    private PackageUtil() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }
}
