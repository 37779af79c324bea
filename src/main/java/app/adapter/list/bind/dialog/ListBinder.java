package app.adapter.list.bind.dialog;

import android.view.View;
import android.widget.TextView;

// The row views of a dialog's list.
public final class ListBinder {
    private ListBinder() {
    }

    // One row: the item's name; marked while the picked item is its own.
    public static final class ListUtils {
        public final TextView root;
        public ItemModel item;

        public ListUtils(TextView root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }

        public void bind(ItemModel item, int position) {
            this.item = item;
            root.setText(item.name);
        }

        public void select(String picked, int position) {
            root.setSelected(item != null && item.name.equals(picked));
        }

        public void setVisible(boolean visible) {
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
