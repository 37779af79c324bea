package com.jd.ad.sdk.device;

import android.content.Context;

// Stand-in for the JD ad SDK's screen helper (the SDK's core is not served here).
public final class ScreenUtils {
    private ScreenUtils() {
    }

    // How many percent of whole the part is.
    public static int percent(int part, int whole) {
        return whole <= 0 ? 0 : (int) (100L * part / whole);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
