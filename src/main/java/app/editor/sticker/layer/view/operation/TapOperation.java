/*
 * Reports a tap on the handled layer group to the view's listener when the finger lifts; press and
 * move are ignored.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 图层的点击事件
 */
public class TapOperation implements LayerOperation {


    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // The tap is only reported if a listener is set, and the group passed is whatever the view
        // is handling at lift time.
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerTap(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
