/*
 * Callback contract for layer changes: receives a layer's transform matrix, index and order, plus
 * a reset.
 */
package app.editor.sticker.layer.view;

import android.graphics.Matrix;

import app.editor.sticker.layer.view.model.WatermarkLayer;

public interface LayerChangeListener {

    void setLayerMatrix(WatermarkLayer layer, Matrix matrix);

    void setLayerIndex(WatermarkLayer layer, int index);

    void setLayerOrder(WatermarkLayer layer, int order);

    void reset();
}
