package app.adapter.list.bind.tabs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.api.ServerConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The template pages of the app's template server (at ServerConfig's address): the tabs
// (GET templates/categories, a JSON array of {key, title}) and the templates of one tab
// (GET templates/list?key=..., a JSON array of {name}). A request that fails gives no pages.
public final class RendererBean {
    public static final RendererBean INSTANCE = new RendererBean();
    public static final Supplier<RendererBean> buildPath = () -> INSTANCE;

    private final OkHttpClient client = new OkHttpClient();
    private final ArrayList<TemplateCategory> pages = new ArrayList<>();
    private String template = "";
    private long timestamp;

    private RendererBean() {
    }

    public final synchronized ArrayList<TemplateCategory> getPages() {
        return new ArrayList<>(pages);
    }

    // The template asked for from outside (with its time), shown once the pages are there.
    public final void setTemplate(String template) {
        this.template = template == null ? "" : template;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getTemplate() {
        return template;
    }

    public final boolean isNeeded() {
        return !template.isEmpty();
    }

    public final void refresh() {
        template = "";
    }

    // Suspends while the pages load off the main thread; with force the cached ones are loaded again.
    public final Object waitForData(boolean force, Continuation<? super ArrayList<TemplateCategory>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> loadPages(force), continuation);
    }

    public final ArrayList<TemplateCategory> loadPages(boolean force) {
        synchronized (this) {
            if (!force && !pages.isEmpty()) {
                return new ArrayList<>(pages);
            }
        }
        ArrayList<TemplateCategory> loaded = new ArrayList<>();
        try {
            JSONArray array = get(url("templates/categories").addQueryParameter("template", template)
                    .addQueryParameter("timestamp", String.valueOf(timestamp)).build());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                loaded.add(new TemplateCategory(item.getString("key"), item.optString("title")));
            }
        } catch (IOException | JSONException e) {
            loaded.clear();
        }
        synchronized (this) {
            pages.clear();
            pages.addAll(loaded);
        }
        return loaded;
    }

    // The templates of one tab, in the server's order; throws when the server can't be read.
    public final List<app.adapter.list.bind.ui.model.renderer.RendererBean> loadTemplates(String key) throws IOException {
        List<app.adapter.list.bind.ui.model.renderer.RendererBean> templates = new ArrayList<>();
        JSONArray array = getArray("templates/list", "key", key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            templates.add(new app.adapter.list.bind.ui.model.renderer.RendererBean(item == null ? "" : item.optString("name")));
        }
        return templates;
    }

    private static HttpUrl.Builder url(String path) {
        return HttpUrl.get(ServerConfig.getBaseUrl()).newBuilder(path);
    }

    // GET path?name=value of the template server, a JSON array.
    public final JSONArray getArray(String path, String name, String value) throws IOException {
        try {
            return get(url(path).addQueryParameter(name, value).build());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONArray get(HttpUrl url) throws IOException, JSONException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONArray(response.body().string());
        }
    }
}
