package app.adapter.list.bind.common.time;

import app.adapter.list.bind.util.time.TimeUtils;

public final class Schedule {

    // Today at the given time of day (hour 24 is tomorrow's midnight).
    public static long computeTime(int hour, int minute, int second) {
        return TimeUtils.toMillis(hour, minute, second);
    }

    // Today at "HH:mm", or -1 if it is no such time.
    public static long timeOf(String hhmm) {
        String[] parts = hhmm == null ? new String[0] : hhmm.trim().split(":");
        try {
            return parts.length == 2 ? computeTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 0) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
