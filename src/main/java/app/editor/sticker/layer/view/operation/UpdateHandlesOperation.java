/*
 * Asks the layer view to update its handles on finger lift; nothing happens on press or move.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 手指离开的时候,更新handle图标的绘制矩阵
 */
public class UpdateHandlesOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // Works through the view rather than the listener, so it runs whether or not a listener is
        // set.
        layerView.updateHandles();
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
