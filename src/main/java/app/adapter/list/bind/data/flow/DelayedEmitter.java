package app.adapter.list.bind.data.flow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.network.BitmapTransitionView;
import app.adapter.list.bind.network.AppServerCall;

// Asks the app server for the items since a time (and after a cursor), read into a page.
public final class DelayedEmitter {
    public static final DelayedEmitter instance = new DelayedEmitter();
    public static final String ENDPOINT = StringDecoder.doInject("");

    // Default-argument bridge: bit 1 of the mask drops the cursor.
    public static BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter> URL_FORMAT(
            DelayedEmitter self, long sinceMillis, String cursor, int mask, Object marker) {
        return self.fetch(sinceMillis, (mask & 2) != 0 ? null : cursor);
    }

    public BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter> fetch(long sinceMillis, String cursor) {
        return AppServerCall.observe(ServerConfig.getBaseUrl() + ENDPOINT, request -> {
            try {
                request.put(StringDecoder.doInject(""), sinceMillis);
                request.put(StringDecoder.doInject(""), cursor == null ? JSONObject.NULL : cursor);
            } catch (JSONException ignored) {
            }
            return null;
        }, answer -> {
            BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter> page = new BitmapTransitionView<>();
            List<app.adapter.list.bind.view.model.DelayedEmitter> items = new ArrayList<>();
            JSONArray list = answer instanceof JSONObject ? ((JSONObject) answer).optJSONArray(StringDecoder.doInject("")) : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    items.add(new app.adapter.list.bind.view.model.DelayedEmitter(item));
                }
            }
            page.setItems(items);
            return page;
        });
    }
}
