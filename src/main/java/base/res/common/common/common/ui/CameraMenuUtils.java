package base.res.common.common.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

// Camera menu helpers: the icons' tint (0 leaves them untinted) and the screen's height.
public final class CameraMenuUtils {
    private CameraMenuUtils() {
    }

    public static void tintIcon(View icon, int tint) {
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageTintList(tint == 0 ? null : ColorStateList.valueOf(tint));
        }
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
