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

    // What the layer editing view (weltera.StickerView) tells of its layers and controls.
    void onStickerAdded(WatermarkLayer layer);

    void onStickerRemoved(WatermarkLayer layer);

    void onStickerChanged(WatermarkLayer layer);

    void onStickerDoubleTapped(WatermarkLayer layer);

    void addPendingItem(WatermarkLayer layer);

    void pivotPoint(WatermarkLayer layer);

    void onSelectionChanged(int mode, WatermarkLayer layer);

    void onButtonClick(weltera.ControlButton button);

    void refresh();

    void onCancel();
}
