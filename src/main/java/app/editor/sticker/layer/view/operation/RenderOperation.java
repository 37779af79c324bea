/*
 * Asks the layer view to render its layer once the finger lifts; press and move are ignored.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 边框的绘制
 */
public class RenderOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // No listener is involved, so this runs whether or not one is set.
        layerView.renderLayer();

    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {
    }
}
