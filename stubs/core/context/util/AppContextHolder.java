package core.context.util;

// Stand-in for the mediation SDK's cloud properties (its configuration server is not served
// here): no property comes down, so each read gets its default.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static String lastUpdateTime(String section, String key, String defaultValue) {
        return defaultValue;
    }
}
