package app.adapter.list.util;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    // Shows the text of the given string resource in a short toast.
    public static void dataLoaded(Context context, int textRes) {
        if (context != null) {
            Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
        }
    }
}
