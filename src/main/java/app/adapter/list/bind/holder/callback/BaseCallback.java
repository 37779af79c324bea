/*
 * Listener contract that binds an AlbumViewHolder, takes a column setting, and takes layout values
 * given as an int, a float and an int.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.grid.AlbumViewHolder;
import app.base.view.BaseListener;

public interface BaseCallback extends BaseListener {
    void bind(AlbumViewHolder albumviewholder);

    void setColumn(int i);

    void setLayout(int i, float f, int i2);
}
