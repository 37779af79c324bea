package app.ads.image.toast;

import android.content.Context;
import android.widget.Toast;

// Short messages of the image pages.
public final class Toaster {
    private Toaster() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
