/*
 * Declares a view state that exposes its UI state and error, takes an operation code, count and
 * position, and has start and finish callbacks.
 */
package app.adapter.list.bind.listener.media;

import app.adapter.list.bind.listener.ui.error.ErrorInfo;
import app.ui.data.UiState;
import app.ui.state.ViewState;

public interface Continuation extends ViewState {
    void onShow();

    UiState getState();

    void operation(int operation);

    ErrorInfo getError();

    void onStart();

    void setCount(int count);

    void finish();

    void setPosition(int position);
}
