package app.io.core.util;

import android.content.Context;
import android.provider.Settings;

// The device's Android id.
public final class AndroidIds {
    private AndroidIds() {
    }

    public static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
