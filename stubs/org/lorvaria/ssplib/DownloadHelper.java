package org.lorvaria.ssplib;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the SSP ad library's download-confirmation registry (its core is not served
// here): the listener of the confirmation dialog now showing, by key.
public final class DownloadHelper {
    private static final Map<String, IDownLoadPopListener> LISTENERS = new HashMap<>();

    private DownloadHelper() {
    }

    public static void putListener(String key, IDownLoadPopListener listener) {
        LISTENERS.put(key, listener);
    }
}
