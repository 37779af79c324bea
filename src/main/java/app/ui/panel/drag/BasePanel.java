/*
 * Gives draggable panels shared state: a host, an order, a drag offset, visibility, a cached view,
 * a typed operation and a state listener. createView inflates the subclass's layout once, then
 * returns that cached view and calls resetDragOffset on each call. Subclasses supply the layout
 * id, resetDragOffset and onDestroyView. Back and pause are passed to PanelHelper, while detach,
 * resume and drag do nothing here.
 */
package app.ui.panel.drag;

import android.view.LayoutInflater;
import android.view.View;

import app.core.view.panel.host.PanelHost;
import app.res.R;
import app.ui.state.ViewState;

public abstract class BasePanel<IOperation> implements Panel<IOperation> {
    public PanelHost parent;
    public int order = 0;
    public int dragOffset = -1;
    public boolean visible;
    public View view;
    public IOperation operation;
    public ViewState listener;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflates only when no view is cached, so repeated calls return the same View instance.
        if (view == null) {
            // A zero layout id means the panel has no view: null is returned and resetDragOffset
            // is skipped.
            if (getLayoutResId() == 0) {
                return null;
            }
            // Inflated with a null root, so the view is not attached to any parent here.
            view = inflater.inflate(getLayoutResId(), null);
        }
        resetDragOffset();
        return view;
    }

    public int getDragOffset() {
        return dragOffset;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public abstract int getLayoutResId();

    public int getOrder() {
        return order;
    }

    // The threshold is a configured percentage of the view's height.
    @Override
    public int computeDragThreshold(View view) {
        int minHeightPercent = view.getContext().getResources().getInteger(R.integer.drag_min_height_percent);
        // Multiplying before dividing keeps precision, and integer division truncates: a height of
        // 250 with 30 percent gives 7500 / 100 = 75.
        return view.getHeight() * minHeightPercent / 100;
    }

    public void setDragOffset(int offset) {
        this.dragOffset = offset;
    }

    @Override
    public ViewState getListener() {
        return listener;
    }

    @Override
    public void setListener(ViewState listener) {
        this.listener = listener;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public IOperation getOperation() {
        return operation;
    }

    @Override
    public void setOperation(IOperation view) {
        this.operation = view;
    }

    public void setParent(PanelHost parent) {
        this.parent = parent;
    }

    @Override
    public boolean onBackPressed() {
        return PanelHelper.handleBackPressed(this);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPause() {
        PanelHelper.handlePause(this);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDrag(Panel view) {
    }
}
