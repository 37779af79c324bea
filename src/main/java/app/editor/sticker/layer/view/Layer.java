package app.editor.sticker.layer.view;

import app.editor.sticker.layer.view.model.WatermarkLayer;

/**
 * Told what the touch operations of the layer editor did to the layer in hand.
 */
public interface Layer {
    void onLayerAction(WatermarkLayer layer);

    void onLayerTap(WatermarkLayer layer);

    void onLayerDrag(WatermarkLayer layer);

    void onLayerRelease(WatermarkLayer layer);

    void onLayerMenu(WatermarkLayer layer);

    void onLayerToast(WatermarkLayer layer);
}
