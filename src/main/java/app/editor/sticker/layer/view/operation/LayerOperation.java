/*
 * One touch behaviour, with a callback each for press, lift and move that receives the layer view
 * and the event.
 */
package app.editor.sticker.layer.view.operation;

import android.view.MotionEvent;

import app.editor.sticker.layer.view.Function2;

public interface LayerOperation {


    void onActionDown(Function2 watermarkLayerView, MotionEvent event);


    void onActionUp(Function2 watermarkLayerView, MotionEvent event);


    void onActionMove(Function2 watermarkLayerView, MotionEvent event);
}
