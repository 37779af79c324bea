/*
 * Declares a resettable view state that reports its item state and readiness, and can be shown or
 * made to display a state.
 */
package app.adapter.list.bind.listener.media;

import app.adapter.list.bind.model.item.state.data.ItemState;
import app.ui.state.ViewState;

public interface HeaderFragment extends ViewState {
    void onShow();

    void reset();

    void visible();

    ItemState getState();

    void view(ItemState state);

    boolean isReady();
}
