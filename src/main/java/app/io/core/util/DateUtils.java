package app.io.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Date helpers of the API client.
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
