/*
 * Declares a view state that can be shown, marked visible and made to display an item state.
 */
package app.adapter.list.bind.listener.media;

import app.adapter.list.bind.model.item.state.data.ItemState;
import app.ui.state.ViewState;

public interface AdCacheManager extends ViewState {
    void onShow();

    void visible();

    void view(ItemState state);
}
