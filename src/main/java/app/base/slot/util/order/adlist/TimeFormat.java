package app.base.slot.util.order.adlist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The dates of the order list: day and minute.
public final class TimeFormat {
    public static final TimeFormat INSTANCE = new TimeFormat();

    private TimeFormat() {
    }

    public final String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
