package app.adapter.list.bind.ads.config;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class WatermarkLayer {
    public static Calendar calendar1 = new GregorianCalendar();
    public static Calendar calendar2 = new GregorianCalendar();

    public static boolean KEY_TAG(long time1, long time2, int... fields) {
        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);
        for (int field : fields) {
            if (calendar1.get(field) != calendar2.get(field)) {
                return false;
            }
        }
        return true;
    }

    // Number of days between the two times, rounded up.
    public static int INSTANCE(long time1, long time2) {
        return (int) (Math.ceil(Math.abs(time1 - time2) / 86400000F));
    }

    public static boolean isSameDay(long time1, long time2) {
        return KEY_TAG(time1, time2, Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_YEAR);
    }

    public static long CHARSET_NAME(int hour, int minute, int second) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        now.set(Calendar.SECOND, second);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }
}
