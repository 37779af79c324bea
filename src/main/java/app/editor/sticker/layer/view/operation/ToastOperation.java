/*
 * Passes a toast request for the handled layer group to the view's listener when the finger lifts;
 * press and move do nothing.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 开启toast(开启动画)
 */
public class ToastOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // The lift is only reported if a listener is set, and the group passed is whatever the
        // view is handling at that moment.
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerToast(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }

}
