package app.internal.callback.util.shared.ext.mapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.api.ServerConfig;
import app.core.common.support.data.model.archive.ArchiveSession;
import app.core.common.support.data.model.archive.PageData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The resource packs that the server offers, list by list (GET resource/packs at the server
// setting: {"list name": [{id, name, file, url}]}); no answer gives no lists. Call it off the main thread.
public final class ItemMapper {
    public static final ItemMapper INSTANCE = new ItemMapper();
    private final OkHttpClient client = new OkHttpClient();

    private ItemMapper() {
    }

    public final Map<String, List<PageData>> asSuspend(MapperConfig config) {
        Map<String, List<PageData>> lists = new LinkedHashMap<>();
        Request request = new Request.Builder().url(ServerConfig.getBaseUrl() + "resource/packs").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return lists;
            }
            JSONObject answer = new JSONObject(response.body().string());
            for (Iterator<String> names = answer.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray array = answer.optJSONArray(name);
                List<PageData> list = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(PageData.fromJson(array.getJSONObject(i)));
                }
                lists.put(name, list);
            }
        } catch (IOException | org.json.JSONException e) {
            lists.clear();
        }
        ArchiveSession.INSTANCE.put(lists);
        return lists;
    }
}
