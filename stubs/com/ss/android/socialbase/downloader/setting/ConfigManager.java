package com.ss.android.socialbase.downloader.setting;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the ByteDance downloader's settings (its settings server is not served here):
// the global settings and each download's own, read with defaults. No server hands settings
// down, so every read gives the caller's default unless the program itself set the key.
// The files call it under several names (config, settings, DownloadSetting, DownloadSettings);
// they all point here.
public final class ConfigManager {
    private static final ConfigManager GLOBAL = new ConfigManager(null);
    private static final SparseArray<ConfigManager> PER_DOWNLOAD = new SparseArray<>();

    private final JSONObject values = new JSONObject();
    private final ConfigManager parent;

    private ConfigManager(ConfigManager parent) {
        this.parent = parent;
    }

    public static ConfigManager getGlobal() {
        return GLOBAL;
    }

    public static ConfigManager obtainGlobal() {
        return GLOBAL;
    }

    public static ConfigManager getInstance() {
        return GLOBAL;
    }

    public static synchronized ConfigManager obtain(int downloadId) {
        ConfigManager settings = PER_DOWNLOAD.get(downloadId);
        if (settings == null) {
            settings = new ConfigManager(GLOBAL);
            PER_DOWNLOAD.put(downloadId, settings);
        }
        return settings;
    }

    public static ConfigManager obtain(DownloadInfo downloadInfo) {
        return downloadInfo == null ? GLOBAL : obtain(downloadInfo.getId());
    }

    public static void setGlobalFlag(String key, boolean value) {
        synchronized (GLOBAL) {
            try {
                GLOBAL.values.put(key, value);
            } catch (JSONException ignored) {
                // a null key is not kept
            }
        }
    }

    private synchronized Object get(String key) {
        Object value = values.opt(key);
        return value == null && parent != null ? parent.get(key) : value;
    }

    public boolean has(String key) {
        return get(key) != null;
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public int getInt(String key) {
        return optInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return optInt(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return optLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number ? ((Number) value).intValue() == 1 : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return optBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return optBoolean(key, false);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public String getValue(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    public JSONObject optJSONObject(String key) {
        Object value = get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    // The download's notification icon; no icon is fetched here.
    public Bitmap getIcon(int downloadId) {
        return null;
    }
}
