package app.core.common.lib.ads;

// Whether the next return to the app skips its resume ad (set when the app itself opens a screen).
public final class AdResumeGuard {
    private static boolean skip;

    private AdResumeGuard() {
    }

    public static void setSkip(boolean value) {
        skip = value;
    }

    public static boolean consumeSkip() {
        boolean value = skip;
        skip = false;
        return value;
    }
}
