package app.adapter.list.bind.util;

import android.graphics.Matrix;

import java.util.List;

// Camera1 helpers: whether a mode is among the supported ones, and the matrix from the camera's
// focus coordinates (-1000..1000) to the view's.
public final class Companion {

    public static boolean CACHE_DIR_NAME(String value, List<String> supported) {
        return supported != null && supported.contains(value);
    }

    public static void TEMPLATE_KEY(Matrix matrix, boolean mirror, int displayOrientation, int viewWidth, int viewHeight) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}
