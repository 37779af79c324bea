package app.core.lib.common.helper.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Shows a membership's end time as a date; an end time 50 years or more ahead never comes.
public final class DateFormatter {
    public static final DateFormatter instance = new DateFormatter();
    private static final long PERMANENT_AFTER = 50L * 365 * 24 * 60 * 60 * 1000;

    private DateFormatter() {
    }

    public final String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public final boolean isPermanent(long time) {
        return time - System.currentTimeMillis() >= PERMANENT_AFTER;
    }
}
