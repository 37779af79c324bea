package app.adapter.list.bind.callback.common.impl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.network.BitmapTransitionView;
import app.adapter.list.bind.model.response.state.common.StatusInfo;
import app.data.list.common.entity.ListEntry;

// The list and status answers of the app server, read by the answer lambdas ($10, $13); the last
// answer of each grade and status is kept.
public final class BaseCallback {
    public static final BaseCallback adView = new BaseCallback();

    public final Map<String, JSONObject> pages = new HashMap<>();
    public final Map<Long, JSONObject> statuses = new HashMap<>();

    public static void pageNodeJ(BaseCallback api, JSONObject answer, String grade) {
        api.pages.put(grade, answer);
    }

    public static BitmapTransitionView<ListEntry> wrapResult(BaseCallback api, Object answer) {
        BitmapTransitionView<ListEntry> result = new BitmapTransitionView<>();
        List<ListEntry> entries = new ArrayList<>();
        JSONArray list = answer instanceof JSONObject ? ((JSONObject) answer).optJSONArray(StringDecoder.key("")) : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null) {
                entries.add(new ListEntry(entry));
            }
        }
        result.setItems(entries);
        return result;
    }

    public static void debug(BaseCallback api, JSONObject answer, long status) {
        api.statuses.put(status, answer);
    }

    public static BitmapTransitionView<StatusInfo> TAG(BaseCallback api, Object answer, long status) {
        BitmapTransitionView<StatusInfo> result = new BitmapTransitionView<>();
        if (answer instanceof JSONObject) {
            List<StatusInfo> items = new ArrayList<>();
            items.add(new StatusInfo(status, (JSONObject) answer));
            result.setItems(items);
        }
        return result;
    }
}
