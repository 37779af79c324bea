package app.ad.slot.adlist.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContextHolder;
import app.ad.slot.adlist.bean.entity.TemplateInfo;
import app.ad.slot.adlist.dao.slot.TemplateUseRecord;
import app.ad.slot.net.error.ErrorInfo;
import app.common.lib.util.api.model.material.content.MaterialBean;
import app.common.lib.util.model.item.ListItem;
import app.common.lib.util.net.callback.DataCallback;
import app.common.lib.util.view.contract.ListPageView;

import com.bramerel.edit.free.db.TemplateDatabase;

// The home page's presenter, for the page (its view) while the page lives: the templates of the template
// server's home list (GET templates/home?page=N at ServerConfig's address, a JSON array of
// {key, title, subtitle, count, url, icon}), page by page, and the templates that the user has used
// (the template database), a use being recorded when a template is picked.
public final class RendererBean implements DefaultLifecycleObserver {
    public static final int TYPE_TEMPLATE = 1;
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ListPageView view;
    private int page;
    private boolean loading;
    private boolean ended;

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (owner instanceof ListPageView) {
            view = (ListPageView) owner;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        view = null;
    }

    private static app.ad.slot.adlist.dao.adlist.Callback2 records() {
        return TemplateDatabase.Companion.getInstance(AppContextHolder.getContext()).templateDao();
    }

    // The templates used, the last used first.
    public final void refresh(DataCallback<TemplateInfo> callback) {
        IO.execute(() -> {
            List<TemplateInfo> items = new ArrayList<>();
            ErrorInfo error = null;
            try {
                for (Object record : app.ad.slot.adlist.dao.adlist.Callback2.DefaultImpls.getRecent(records(), 0, 1, null)) {
                    TemplateUseRecord used = (TemplateUseRecord) record;
                    items.add(new TemplateInfo(used.templateId, used.zipUrl, used.createTime));
                }
            } catch (RuntimeException e) {
                error = new ErrorInfo(String.valueOf(e.getMessage()));
            }
            ErrorInfo failure = error;
            main.post(() -> {
                if (failure != null) {
                    callback.onFail(failure);
                } else if (items.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(items);
                }
            });
        });
    }

    // Loads the next page of the list, or the first one again with restart; one request at a time.
    public final void reload(boolean restart) {
        if (loading || (ended && !restart)) {
            return;
        }
        loading = true;
        int next = restart ? 1 : page + 1;
        IO.execute(() -> {
            List<ListItem> items = new ArrayList<>();
            String error = null;
            try {
                JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("templates/home", "page", String.valueOf(next));
                for (int i = 0; i < array.length(); i++) {
                    items.add(new ListItem(TYPE_TEMPLATE, MaterialBean.fromJson(array.getJSONObject(i))));
                }
            } catch (IOException | JSONException e) {
                error = e.toString();
            }
            String failure = error;
            main.post(() -> onLoaded(next, items, failure));
        });
    }

    private void onLoaded(int next, List<ListItem> items, String error) {
        loading = false;
        if (view == null) {
            return;
        }
        if (error != null) {
            view.onResultState(null, error);
            return;
        }
        page = next;
        ended = items.isEmpty();
        view.onItemsLoaded(items, next > 1);
        view.onResultState(!ended, null);
    }

    public static void reload(RendererBean presenter, boolean restart, int mask, Object marker) {
        if ((mask & 1) != 0) {
            restart = false;
        }
        presenter.reload(restart);
    }

    // Loads the page that failed again.
    public final void onRetry() {
        reload(false);
    }

    // The user picked a template: its use is recorded.
    public final void update(MaterialBean content) {
        if (content == null) {
            return;
        }
        long now = System.currentTimeMillis();
        IO.execute(() -> records().insert(new TemplateUseRecord(content.getKey(), content.getUrl(), now)));
    }
}
