package com.ss.android.downloadlib.util;

import com.ss.android.downloadad.api.model.DownloadAdModel;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the ByteDance ad downloader's JSON and state helpers (its core is not served
// here).
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is not kept
        }
    }

    public static void put(JSONObject json, String key, String value) {
        putValue(json, key, value);
    }

    // The installed prompt only follows a finished download.
    public static boolean isBlocked(DownloadAdModel ad) {
        return ad == null || ad.getStatus() != -3;
    }

    // A status check has nothing to look at for a download that is done or cancelled.
    public static boolean isStatusInvalid(int status) {
        return status == -3 || status == -4;
    }
}
