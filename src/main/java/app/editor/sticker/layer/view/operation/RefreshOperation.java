/*
 * Asks the layer view to refresh its layer when the finger lifts; press and move do nothing.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 修改图片的数据源(放大或缩小)
 */
public class RefreshOperation implements LayerOperation {


    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // Goes through the view rather than the listener, so it runs even when no listener is set.
        layerView.refreshLayer();
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
