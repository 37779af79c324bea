/*
 * Contract a host uses to drive a draggable panel: view creation and teardown, visibility, drag
 * threshold and offset reset, back and lifecycle callbacks, and a typed operation with a state
 * listener.
 */
package app.ui.panel.drag;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.state.ViewState;

public interface Panel<IOperation> extends app.ui.base.DownloadResult {
    View createView(LayoutInflater inflater);

    void onDestroyView();

    boolean isVisible();

    void setVisible(boolean value);

    int computeDragThreshold(View view);

    void resetDragOffset();

    ViewState getListener();

    void setListener(ViewState listener);

    boolean onBackPressed();

    void onDetach();

    void onPause();

    void onResume();

    void setOperation(IOperation panel);

    IOperation getOperation();

    void onDrag(app.ui.panel.drag.Panel view);
}
