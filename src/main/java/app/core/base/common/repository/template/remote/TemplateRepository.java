package app.core.base.common.repository.template.remote;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.common.data.model.entity.renderer.TemplateBarItem;
import app.core.base.common.net.ApiException;
import app.core.base.common.net.ApiResponse;

// The templates of one category from the app's template server (GET templates/list?key=<category id>, a JSON
// array of {id, type, name}); a server that can't be read throws ApiException.
public final class TemplateRepository {
    public static final TemplateRepository INSTANCE = new TemplateRepository();

    private TemplateRepository() {
    }

    public final ApiResponse<TemplateBarItem> getTemplates(long categoryId, long since, int page, boolean refresh) {
        try {
            JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("templates/list", "key", String.valueOf(categoryId));
            List<TemplateBarItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new TemplateBarItem(item.optString("id"), item.optInt("type"), item.optString("name")));
                }
            }
            return new ApiResponse<>(true, items);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    public static ApiResponse<TemplateBarItem> getTemplates$default(TemplateRepository repository, long categoryId, long since, int page,
            boolean refresh, int mask, Object marker) {
        return repository.getTemplates(categoryId, (mask & 2) != 0 ? 0L : since, (mask & 4) != 0 ? 1 : page, (mask & 8) == 0 && refresh);
    }
}
