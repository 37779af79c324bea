package app.ui.DownloadResult.Keys.items.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.DownloadResult.Keys.adapter.entity.ListEntry;
import app.ui.DownloadResult.base.mvp.BaseView;

// The preview page as its presenter sees it.
public interface PreviewView extends BaseView {
    String getUrl();

    RecyclerView getRecyclerView();

    void addItem(ListEntry entry, int position, int change);

    void setTab(List<ListEntry> entries, boolean animate);

    void onSaveResult(boolean saved);

    void hideProgress();

    void showToast(String text, boolean shortTime);
}
