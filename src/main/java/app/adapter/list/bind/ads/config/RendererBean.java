package app.adapter.list.bind.ads.config;

import android.content.SharedPreferences;

import app.AppContextHolder;

// A cloud prop file: the values that the cloud config hands a feature, kept in the app's settings
// under the file's name; a value that is not there gives the caller's default.
public class RendererBean {
    public final Class<?> owner;
    public final String fileName;

    public RendererBean(Class<?> owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    public final SharedPreferences values() {
        return AppContextHolder.getContext().getSharedPreferences(fileName, 0);
    }

    public final int KEY_TAG(String key, int defaultValue) {
        return values().getInt(key, defaultValue);
    }
}
