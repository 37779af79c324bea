package app.common.lib.util.view.contract;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.lib.util.model.item.ListItem;

// The view of a list page, as its presenter drives it.
public interface ListPageView {
    // Loading more: null with a message when it failed, TRUE when more may come, FALSE at the end.
    void onResultState(Boolean status, String tip);

    void onItemsLoaded(List<ListItem> list, boolean append);

    String getTitleText();

    void showToast(String message, boolean isSuccess);

    void onBack();

    // Inserts (itemFlag 1) or removes the item at position.
    void onScrollItem(ListItem item, int position, int itemFlag);

    RecyclerView getRecyclerView();

    void setLoading(boolean isLoading);

    void refreshTemplate();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getTitleText(ListPageView view) {
            return "";
        }

        public static void onBack(ListPageView view) {
        }
    }
}
