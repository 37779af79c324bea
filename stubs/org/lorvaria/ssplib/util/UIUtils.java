package org.lorvaria.ssplib.util;

import android.content.Context;
import android.util.DisplayMetrics;

// Stand-in for the SSP ad library's screen-size holder (its core is not served here).
public final class UIUtils {
    public static final UIUtils INSTANCE = new UIUtils();
    private int mWidth;
    private int mHeight;

    private UIUtils() {
    }

    public final void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    public final int getMWidth() {
        return mWidth;
    }

    public final int getMHeight() {
        return mHeight;
    }
}
