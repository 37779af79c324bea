package base.runtime.context.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

// The version code of an installed package, or 0 when it is not installed.
public final class PackageUtils {
    private PackageUtils() {
    }

    public static long read(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
