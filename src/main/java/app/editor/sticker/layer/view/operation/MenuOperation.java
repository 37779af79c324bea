/*
 * When the finger lifts, passes a menu request for the handled layer group to the view's listener;
 * press and move are ignored.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

/**
 * 菜单(开启菜单动画)
 */
public class MenuOperation implements LayerOperation {

    @Override
    public void onActionDown(Function2 layerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Function2 layerView, MotionEvent event) {
        // The lift is only reported if a listener is set, and the group passed is whatever the
        // view is handling at that moment.
        if (layerView.getLayerOperationListener() != null)
            layerView.getLayerOperationListener().onLayerMenu(layerView.getHandingGroupLayer());
    }

    @Override
    public void onActionMove(Function2 layerView, MotionEvent event) {

    }
}
