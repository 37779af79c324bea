/*
 * The contract that BaseCallback delegates to. In its calls the first int is that adapter's
 * INSTANCE value and the second is a row position.
 */
package app.feature.gallery.ui.grid.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feature.gallery.ui.model.item.Callback2;

public interface RendererBean {
    void bindItem(int i, int i2, Callback2 callback2);

    void bindViewHolder(int i, int i2, RecyclerView.ViewHolder viewHolder);

    int countItems(int i);

    /**
     * Unlike the other row methods, it receives no adapter value.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    int getViewType(int i, int i2);

    void onItemClick(int viewType, int i2);

    void recycleItem(int viewType);

    void updateItem(int i, int i2, Callback2 callback2, boolean z);
}
