package app.core.common.lib.promo.schedule;

// The promotion schedule's refresh: restarts its interval count from now.
public final class ScheduleRefresh {
    public static long refreshedAt;

    private ScheduleRefresh() {
    }

    public static void refresh() {
        refreshedAt = System.currentTimeMillis();
    }
}
