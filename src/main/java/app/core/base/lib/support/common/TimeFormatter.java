package app.core.base.lib.support.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Dates of memberships: a day as year-month-day; an end from the year 2100 on is "forever".
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();
    public static final long FOREVER = 4102444800000L;

    public String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public boolean isForever(long time) {
        return time >= FOREVER;
    }
}
