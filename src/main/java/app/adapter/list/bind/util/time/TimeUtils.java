package app.adapter.list.bind.util.time;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    // Today at the given time of day.
    public static long toMillis(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // Whole days from the earlier time to the later.
    public static int getDiff(long later, long earlier) {
        return (int) TimeUnit.MILLISECONDS.toDays(later - earlier);
    }
}
