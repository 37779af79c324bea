package app.feature.template.ui.common.subject.repository;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.adapter.list.bind.api.ServerConfig;
import app.feature.template.ui.model.SubjectTabBean;
import app.feature.template.ui.network.ApiException;
import app.feature.template.ui.network.ApiResponse;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The topic page's tabs: asked of the template server (GET template/subject/tabs at the server
// setting's address, {code, data: [{title, color}]}) and kept on the device, where they are read
// from when the server can't be reached.
public final class SubjectRepository {
    public static final SubjectRepository INSTANCE = new SubjectRepository();
    private static final String PREFS = "subject_tabs";
    private static final String KEY_TABS = "tabs";

    private final OkHttpClient client = new OkHttpClient();

    private SubjectRepository() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, 0);
    }

    private static List<SubjectTabBean> parse(JSONArray array) {
        List<SubjectTabBean> tabs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                tabs.add(SubjectTabBean.fromJson(item));
            }
        }
        return tabs;
    }

    public final ApiResponse<SubjectTabBean> getLocalTabs() {
        String kept = prefs().getString(KEY_TABS, null);
        if (kept == null) {
            return null;
        }
        try {
            return new ApiResponse<>(0, parse(new JSONArray(kept)));
        } catch (JSONException e) {
            return null;
        }
    }

    public final ApiResponse<SubjectTabBean> requestTabs() throws ApiException {
        Request request = new Request.Builder().url(ServerConfig.getBaseUrl() + "template/subject/tabs").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new ApiException("template server answered " + response.code());
            }
            JSONObject answer = new JSONObject(response.body().string());
            int code = answer.optInt("code", -1);
            if (code != 0) {
                throw new ApiException("template server error " + code);
            }
            JSONArray data = answer.optJSONArray("data");
            List<SubjectTabBean> tabs = parse(data == null ? new JSONArray() : data);
            JSONArray kept = new JSONArray();
            for (SubjectTabBean tab : tabs) {
                kept.put(tab.toJson());
            }
            prefs().edit().putString(KEY_TABS, kept.toString()).apply();
            return new ApiResponse<>(code, tabs);
        } catch (IOException | JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }
}
