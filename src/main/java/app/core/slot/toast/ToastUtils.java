package app.core.slot.toast;

import android.content.Context;
import android.widget.Toast;

// Short messages of the purchase.
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
