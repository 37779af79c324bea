package com.jd.ad.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;

// Stand-in for the JD ad SDK's disk store (the SDK's core is not served here): a private
// SharedPreferences file by name.
public final class PersistentStorage {
    private static final Map<String, PersistentStorage> STORES = new HashMap<>();
    final SharedPreferences preferences;

    private PersistentStorage(String name) {
        preferences = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized PersistentStorage getInstance(String name) {
        PersistentStorage store = STORES.get(name);
        if (store == null) {
            store = new PersistentStorage(name);
            STORES.put(name, store);
        }
        return store;
    }

    public Map<String, Object> getAll() {
        return new HashMap<String, Object>(preferences.getAll());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
