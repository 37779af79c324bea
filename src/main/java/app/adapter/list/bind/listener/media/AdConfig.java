/*
 * Declares a view state that has a tag and a settable panel, binds a title to a base panel,
 * displays an item state and can be cleared.
 */
package app.adapter.list.bind.listener.media;

import app.ui.panel.drag.Panel;
import app.adapter.list.bind.model.item.state.data.ItemState;
import app.ui.panel.drag.BasePanel;
import app.ui.state.ViewState;

public interface AdConfig extends ViewState {
    void onShow();

    String getTag();

    void bind(String title, BasePanel panel);

    Panel getPanel();

    void setPanel(Panel panel);

    void view(ItemState state);

    void clear();
}
