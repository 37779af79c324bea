package app.ui.base.common.misc.common;

// The "Mine" page's log: off.
public final class LogConfig {
    private LogConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String getTag() {
        return "Mine";
    }
}
