/*
 * A panel with no layout, so createView returns null and never resets the offset. Its drag
 * threshold is zero, its offset reset and view teardown do nothing, and its constructor only
 * stores the listener.
 */
package app.ui.panel.impl;

import android.view.View;

import app.ui.operation.Operation;
import app.ui.panel.drag.BasePanel;
import app.ui.state.ViewState;

public class EmptyPanel extends BasePanel<Operation> {
    public EmptyPanel(ViewState listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int computeDragThreshold(View view) {
        return 0;
    }

    @Override
    public void resetDragOffset() {

    }

    @Override
    public void onDestroyView() {

    }
}
