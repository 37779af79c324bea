package app.feature.core.ui.share.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.lib.util.model.item.ListItem;

// The save page as its presenter sees it.
public interface Callback2 {
    void onProgressStart();

    void hideLoading();

    void onSaveResult(Boolean success, String error);

    void onLoadImage(boolean success);

    void showToast(String message, boolean isError);

    void showConfirmDialog();

    void onShareItemsLoaded(List<ListItem> items, boolean isRefresh);

    void onItemUpdated(ListItem item, int position, int type);

    RecyclerView getRecyclerView();

    String getCurrentPath();

    void onShareRequest();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getCurrentPath(Callback2 view) {
            return "";
        }

        public static void onShareRequest(Callback2 view) {
        }
    }
}
