package app.ad.slot.adlist.loader.poll;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The index page's settings that the ad list waits for: ready once a value is set (for a key, or for the page).
public final class RendererBean {
    private static final String PAGE = "";
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public final void put(String key, String value) {
        values.put(key == null ? PAGE : key, value);
    }

    public final boolean checkReady(String key) {
        return key == null ? !values.isEmpty() : values.containsKey(key);
    }

    public static boolean checkReady(RendererBean config, String key, int mask, Object marker) {
        if ((mask & 1) != 0) {
            key = null;
        }
        return config.checkReady(key);
    }
}
