package app.ad.slot.adlist.callback;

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
import app.ad.slot.adlist.dao.slot.TemplateUseRecord;
import app.ui.slot.util.data.model.entity.adlist.FeedTemplate;
import app.ui.slot.util.ext.adlist.ui.TemplateFeedView;

import com.bramerel.edit.free.db.TemplateDatabase;

// The template feed page's presenter, for the page while it lives: the templates of one feed of the template server
// (GET templates/feed/<feed>?page=N at ServerConfig's address, a JSON array of {key, title, url}), page by page, one
// request at a time; a template picked has its use recorded (the template database).
public final class BaseCallback implements DefaultLifecycleObserver {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int feed;
    private final List<FeedTemplate> templates = new ArrayList<>();
    private TemplateFeedView view;
    private int page;
    private boolean loading;

    public BaseCallback(int feed) {
        this.feed = feed;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (owner instanceof TemplateFeedView) {
            view = (TemplateFeedView) owner;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        view = null;
    }

    public final void refresh() {
        load(1);
    }

    public final void loadMore() {
        load(page + 1);
    }

    public final void loadMoreTemplates() {
        loadMore();
    }

    public final Boolean isEmptyState() {
        return templates.isEmpty();
    }

    public final void onTemplateClick(String key) {
        for (FeedTemplate template : templates) {
            if (template.getTemplateKey().equals(key)) {
                long now = System.currentTimeMillis();
                IO.execute(() -> TemplateDatabase.Companion.getInstance(AppContextHolder.getContext()).templateDao()
                        .insert(new TemplateUseRecord(key, template.getUrl(), now)));
                return;
            }
        }
    }

    private void load(int next) {
        if (loading) {
            return;
        }
        loading = true;
        if (next == 1 && templates.isEmpty() && view != null) {
            view.showLoading();
        }
        IO.execute(() -> {
            List<FeedTemplate> items = new ArrayList<>();
            String error = null;
            try {
                JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("templates/feed/" + feed, "page", String.valueOf(next));
                for (int i = 0; i < array.length(); i++) {
                    items.add(FeedTemplate.fromJson(array.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                error = e.toString();
            }
            String failure = error;
            main.post(() -> onLoaded(next, items, failure));
        });
    }

    private void onLoaded(int next, List<FeedTemplate> items, String error) {
        loading = false;
        if (view == null) {
            return;
        }
        if (error != null) {
            if (next > 1) {
                view.onLoadMore(null, error);
                return;
            }
            if (templates.isEmpty()) {
                view.showRetry();
            }
            view.onRefreshResult(null, error);
            return;
        }
        page = next;
        if (next == 1) {
            templates.clear();
        }
        templates.addAll(items);
        view.showContent();
        view.onTemplatesLoaded(new ArrayList<>(templates), templates.isEmpty());
        if (next == 1) {
            view.onRefreshResult(!templates.isEmpty(), null);
        }
        view.onLoadMore(!items.isEmpty(), null);
    }
}
