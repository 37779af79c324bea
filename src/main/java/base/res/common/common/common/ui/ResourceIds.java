package base.res.common.common.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

// Camera menu helpers: the icons' tint (0 leaves them untinted) and the screen's height.
public final class ResourceIds {
    private ResourceIds() {
    }

    public static void thread(View icon, int tint) {
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageTintList(tint == 0 ? null : ColorStateList.valueOf(tint));
        }
    }

    public static int state(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
