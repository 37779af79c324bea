package app.tools.core.ui.toast;

import android.content.Context;
import android.widget.Toast;

import com.nornevio.llmbzly.R;

// Tells the user that a refused permission must now be allowed in the system settings.
public final class Toaster {
    private Toaster() {
    }

    public static void show(Context context) {
        Toast.makeText(context, R.string.permission_in_settings, Toast.LENGTH_LONG).show();
    }
}
