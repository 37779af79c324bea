/*
 * Declares a view state that gets and sets a renderer bean, takes a UiState and offers a check
 * step.
 */
package app.adapter.list.bind.listener.media;

import app.core.render.list.item.bean.RendererBean;
import app.ui.data.UiState;
import app.ui.state.ViewState;

public interface MediaItem2 extends ViewState {
    RendererBean getEditRendererBean();

    void bindState(UiState state);

    void check();

    void setOperation(RendererBean operation);
}
