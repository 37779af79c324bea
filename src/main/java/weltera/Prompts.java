package weltera;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

// Asks the user for a permission that a step needs (the request code comes back to the screen).
public final class Prompts {
    private Prompts() {
    }

    public static void show(Activity activity, int requestCode, String permission, boolean ask) {
        if (ask) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
