package app.ads.image.dialog.data.source.local;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sdk.remote.config.data.source.store.RemoteConfig;

// The picker's settings from the remote config: a setting is a JSON object of keys to lists of options
// ({"name": ..., "value": ...}); none, or one that doesn't parse, gives no keys.
public final class AdsCompat {
    public static final Companion Companion = new Companion();

    private AdsCompat() {
    }

    public static final class Companion {
        public final Map<String, List<AgeOption>> slot(String key) {
            Map<String, List<AgeOption>> map = new LinkedHashMap<>();
            String json = RemoteConfig.INSTANCE.getString(key);
            if (json == null) {
                return map;
            }
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    JSONArray array = object.getJSONArray(name);
                    List<AgeOption> options = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject option = array.getJSONObject(i);
                        options.add(new AgeOption(option.optString("name"), option.optString("value")));
                    }
                    map.put(name, options);
                }
            } catch (JSONException e) {
                map.clear();
            }
            return map;
        }
    }
}
