package app.module.base.common.data.category.repo.source;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.module.base.common.data.category.model.CategoryItem;
import app.module.base.common.data.category.repo.callback.CategoryCallback;
import app.module.base.common.data.category.state.LoadState;

// The categories of a kind (4: filters) asked of the category server (the setting SERVER_SETTING),
// a JSON array of {id, name, filters: [{name, matrix: [20 numbers]}]}; the last list is kept by id
// for the filter pages.
public final class CategoryRepository {
    public static final CategoryRepository INSTANCE = new CategoryRepository();
    public static final String SERVER_SETTING = "category.server.url";

    public final Map<String, CategoryItem> loaded = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private CategoryRepository() {
    }

    public CategoryItem get(String id) {
        return loaded.get(id);
    }

    public void load(Context context, int type, CategoryCallback<List<CategoryItem>> callback) {
        new Thread(() -> {
            LoadState state;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        System.getProperty(SERVER_SETTING, "http://localhost:8080/") + "categories?type=" + type).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                if (code != 200) {
                    state = code >= 500 ? LoadState.SERVER_ERROR : LoadState.REQUEST_ERROR;
                } else {
                    List<CategoryItem> list = parse(read(connection.getInputStream()));
                    main.post(() -> {
                        if (list.isEmpty()) {
                            callback.onState(LoadState.EMPTY);
                            return;
                        }
                        loaded.clear();
                        for (CategoryItem item : list) {
                            loaded.put(item.getId(), item);
                        }
                        callback.onSuccess(list, false);
                    });
                    return;
                }
            } catch (SocketTimeoutException e) {
                state = LoadState.TIMEOUT;
            } catch (IOException e) {
                state = LoadState.REQUEST_ERROR;
            } catch (JSONException e) {
                state = LoadState.PARSE_ERROR;
            } catch (RuntimeException e) {
                state = LoadState.UNKNOWN_ERROR;
            }
            LoadState result = state;
            main.post(() -> callback.onState(result));
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static List<CategoryItem> parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<CategoryItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject category = array.getJSONObject(i);
            JSONArray filters = category.optJSONArray("filters");
            List<FilterData> items = new ArrayList<>();
            for (int j = 0; filters != null && j < filters.length(); j++) {
                JSONObject filter = filters.getJSONObject(j);
                JSONArray values = filter.getJSONArray("matrix");
                float[] matrix = new float[20];
                for (int k = 0; k < 20; k++) {
                    matrix[k] = (float) values.getDouble(k);
                }
                items.add(new FilterData(filter.getString("name"), matrix));
            }
            list.add(new CategoryItem(category.getString("id"), category.getString("name"), items));
        }
        return list;
    }
}
