/*
 * View contract that exposes an ItemCallback that can be set and read back, and that can be
 * closed.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.holder.item.ItemCallback;
import app.base.view.BaseView;

public interface Toaster extends BaseView {
    ItemCallback getCallback();

    void setCallback(ItemCallback itemcallback);

    void close();
}
