package app.adapter.list.bind.config;

// Lifetimes of cached server data, in hours.
public final class CacheLifetimes {
    private CacheLifetimes() {
    }

    public static int get(int hours) {
        return hours;
    }
}
