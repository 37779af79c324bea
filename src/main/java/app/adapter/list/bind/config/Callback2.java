package app.adapter.list.bind.config;

// Lifetimes of cached server data, in hours.
public final class Callback2 {
    private Callback2() {
    }

    public static int get(int hours) {
        return hours;
    }
}
