package app.core.common.lib.promo.schedule;

// The promotion schedule's refresh: restarts its interval count from now.
public final class ResourceIds {
    public static long refreshedAt;

    private ResourceIds() {
    }

    public static void refresh() {
        refreshedAt = System.currentTimeMillis();
    }
}
