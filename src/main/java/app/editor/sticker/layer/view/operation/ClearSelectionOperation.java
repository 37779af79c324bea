/*
 * Clears the layer view's selection when the finger lifts; press and move leave the view
 * untouched.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 点击后图层恢复成原态
 */
public class ClearSelectionOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // Goes straight to the view, so it works even when no listener is set.
        layerView.clearSelection();
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
