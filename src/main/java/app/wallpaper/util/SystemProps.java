package app.wallpaper.util;

import java.lang.reflect.Method;

// Reads a system property (the ROM's name and version), or gives the default where it can't.
public final class SystemProps {
    private SystemProps() {
    }

    public static String INSTANCE(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
