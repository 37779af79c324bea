package common.storage.list.prefs;

import android.content.Context;
import android.content.SharedPreferences;

// A named SharedPreferences file with typed reads and writes.
public class BasePreferences {
    protected final SharedPreferences prefs;

    public BasePreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
