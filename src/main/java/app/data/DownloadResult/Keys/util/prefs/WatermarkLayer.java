package app.data.DownloadResult.Keys.util.prefs;

import java.util.Calendar;

// Date helper of the daily counters.
public final class WatermarkLayer {
    private WatermarkLayer() {
    }

    // true when both times fall on the same calendar day here
    public static boolean isSameDay(long time, long other) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(other);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
