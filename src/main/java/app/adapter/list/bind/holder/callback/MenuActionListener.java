/*
 * A view contract rather than a listener: it exposes an ItemCallback that can be set and read
 * back, takes int mode and timeout values, and offers prepare, reset, dismiss and close.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.holder.item.ItemCallback;
import app.base.view.BaseView;

public interface MenuActionListener extends BaseView {
    void setCallback(ItemCallback itemcallback);

    void prepare();

    void reset();

    void setMode(int i);

    void setTimeout(int i);

    ItemCallback getCallback();

    void dismiss();

    void close();
}
