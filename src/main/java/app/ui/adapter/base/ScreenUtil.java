package app.ui.adapter.base;

import android.content.Context;

public final class ScreenUtil {

    // Density-independent pixels in pixels.
    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dp(context, dp);
    }
}
