package app.adapter.list.bind.systembar;

import android.app.Activity;
import android.os.Build;

public final class ExtractListener {

    // Whether the status bar's colour and icon mode can be set (Android 6 and later).
    public static boolean isSupported(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
