package app.login.sdk.ui.util;

import android.content.Context;

// Sizes of the sign-in pop-up: dp to pixels, and the pop-up's width in dp for a margin on each side.
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dialogWidth(Context context, int marginDp) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density) - 2 * marginDp;
    }
}
