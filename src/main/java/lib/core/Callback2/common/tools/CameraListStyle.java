package lib.core.Callback2.common.tools;

import android.content.Context;

// The camera lists' look, set once: the picture shown while an item's picture loads, and the
// colour behind it.
public final class CameraListStyle {
    public static int placeholderRes;
    public static int backgroundColor;

    private CameraListStyle() {
    }

    public static void init(Context context, int placeholder, int colorRes) {
        placeholderRes = placeholder;
        backgroundColor = context.getResources().getColor(colorRes, null);
    }
}
