/*
 * Handles a drag gesture. Press tells the listener the handled layer group is being dragged, each
 * move goes to the view, and lift tells the listener the group was released.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

public class DragOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {
        // The null check lets a view without a listener still be dragged.
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerDrag(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerRelease(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {
        // Moves reach only the view and are not reported to the listener.
        layerView.handleMove(event);
    }
}
