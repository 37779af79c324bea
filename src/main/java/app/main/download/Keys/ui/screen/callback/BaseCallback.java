package app.main.download.Keys.ui.screen.callback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.main.download.Keys.data.remote.slot.bean.SlotData;
import app.main.download.Keys.model.Payload;

// The answers of the download screen's requests, read by its answer handlers (DefaultSlotHandler,
// JsonArrayHandler); the last non-empty list answer is kept.
public final class BaseCallback {
    public static final BaseCallback adView = new BaseCallback();

    public JSONArray pages;

    public static BitmapTransitionView<SlotData> DEFAULT_SLOT(BaseCallback api, Object answer) {
        BitmapTransitionView<SlotData> result = new BitmapTransitionView<>();
        if (answer instanceof JSONObject) {
            List<SlotData> items = new ArrayList<>();
            items.add(new SlotData((JSONObject) answer));
            result.setItems(items);
        }
        return result;
    }

    public static void pageNodeI(BaseCallback api, JSONArray answer) {
        api.pages = answer;
    }

    public static BitmapTransitionView<Payload> listener(BaseCallback api, Object answer, boolean selected) {
        BitmapTransitionView<Payload> result = new BitmapTransitionView<>();
        result.setSelected(selected);
        List<Payload> items = new ArrayList<>();
        JSONArray list = answer instanceof JSONArray ? (JSONArray) answer : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null) {
                items.add(new Payload(entry));
            }
        }
        result.setItems(items);
        return result;
    }
}
