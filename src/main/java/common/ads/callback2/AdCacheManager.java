package common.ads.callback2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class AdCacheManager {
    private AdCacheManager() {
    }

    // Whether the app holds the permission
    public static boolean currentPage(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
