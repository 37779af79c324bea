package app.core.util.format.common;

import android.content.Context;
import android.text.format.Formatter;

// A size in bytes as the user reads it (for example 1.2 MB).
public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
