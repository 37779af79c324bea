package common.display.util.dimension;

import android.content.res.Resources;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    // dp to pixels at the screen's density, rounded
    public static int jpegQuality(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
