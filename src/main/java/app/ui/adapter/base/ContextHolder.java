/*
 * Process-wide static holder for a Context, set by init and read through CHARSET_NAME. Only the
 * first init with a non-null context takes effect, and the value stays null until then.
 */
package app.ui.adapter.base;

import android.content.Context;

public class ContextHolder {

    public static Context INSTANCE = null;

    public static void init(Context context) {
        // keep only the first non-null context, preferring its application context
        if (INSTANCE != null) {
            return;
        }
        if (context == null) {
            return;
        }

        if (context.getApplicationContext() == null) {
            INSTANCE = context;
        } else {
            INSTANCE = context.getApplicationContext();
        }
    }

    public static Context CHARSET_NAME() {
        return INSTANCE;
    }

}
