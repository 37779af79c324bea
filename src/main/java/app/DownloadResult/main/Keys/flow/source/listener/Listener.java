package app.DownloadResult.main.Keys.flow.source.listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.DownloadResult.main.Keys.model.response.list.entry.LinkItem;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.network.AppServerCall;
import bolts.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The source of a list of links: asks the app server (the server setting) for the links of its kind, away from the
// main thread, and hands them (none when the server can't be reached) to the main thread.
public final class Listener {
    public final ListenerType type;

    public Listener(ListenerType type) {
        this.type = type;
    }

    public void load(Function1<? super List<LinkItem>, Unit> onLoaded) {
        Task.callInBackground(() -> AppServerCall.observe(ServerConfig.getBaseUrl() + "result/links", request -> {
            try {
                request.put("type", type.name());
            } catch (JSONException ignored) {
            }
            return null;
        }, answer -> {
            List<LinkItem> links = new ArrayList<>();
            JSONArray list = answer instanceof JSONObject ? ((JSONObject) answer).optJSONArray("list") : null;
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    links.add(new LinkItem(item.optInt("code"), item.optString("name"), item.optString("path"),
                            item.optString("extra")));
                }
            }
            return links;
        })).continueWith(task -> onLoaded.invoke(task.getResult()), Task.UI_THREAD_EXECUTOR);
    }
}
