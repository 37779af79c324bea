/*
 * Reports an action on the layer group being handled to the view's listener when the finger lifts;
 * press and move do nothing.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

public class ActionOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // With no listener set, the lift is dropped and nothing else happens.
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerAction(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
