package app.feature.common.ui.template.presenter.impl;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.common.data.model.ResourceIds;
import app.feature.common.ui.bean.feed.FeedItem;
import app.feature.common.ui.template.presenter.AdAlarm;
import app.feature.common.ui.template.view.RendererBean;

// The template feed page's presenter: the templates of the page's keyword from the app's template server
// (templates/list?key=<keyword>, a JSON array of {id, name, cover}), loaded off the main thread and handed to the
// page; the server sends the whole feed at once, so there is no further page after it.
public final class AdAlarmImpl implements AdAlarm {
    private final Handler main = new Handler(Looper.getMainLooper());
    public RendererBean view;
    public String keyword = "";
    public String title = "";
    public ResourceIds detail;

    public final void attachView(RendererBean view) {
        this.view = view;
    }

    @Override
    public void fetch(String keyword, String title, ResourceIds detail) {
        this.keyword = keyword;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public void refreshAll() {
        RendererBean page = view;
        if (page == null) {
            return;
        }
        page.showProgress();
        String key = keyword;
        new Thread(() -> {
            List<FeedItem> items = new ArrayList<>();
            String error = null;
            try {
                JSONArray array = app.adapter.list.bind.tabs.RendererBean.INSTANCE.getArray("templates/list", "key", key);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        items.add(new FeedItem(item.optString("id"), item.optString("name"), item.optString("cover")));
                    }
                }
            } catch (IOException e) {
                error = String.valueOf(e.getMessage());
            }
            String message = error;
            main.post(() -> {
                page.hideProgress();
                if (message != null) {
                    page.onDataLoaded(null, message);
                    page.showErrorView(message);
                } else {
                    page.onListLoaded(items, false);
                    page.onDataLoaded(Boolean.FALSE, null);
                }
            });
        }).start();
    }

    @Override
    public void refresh() {
        refreshAll();
    }

    @Override
    public void onClear() {
        if (view != null) {
            view.onListLoaded(new ArrayList<>(), false);
        }
        refreshAll();
    }

    @Override
    public void showMenu() {
        if (view != null) {
            view.showDetailDialog(detail != null ? detail.name : title);
        }
    }

    @Override
    public void setSearchText(String text) {
        keyword = text;
        refreshAll();
    }

    @Override
    public void loadMore() {
        if (view != null) {
            view.onDataLoaded(Boolean.FALSE, null);
        }
    }

    @Override
    public void retry() {
        refreshAll();
    }
}
