package app.base.common.util.display.metrics;

import android.content.Context;

// Density-independent pixels to pixels.
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
