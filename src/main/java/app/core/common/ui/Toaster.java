package app.core.common.ui;

import android.content.Context;
import android.widget.Toast;

// Short messages of the editor screens.
public final class Toaster {
    private Toaster() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
