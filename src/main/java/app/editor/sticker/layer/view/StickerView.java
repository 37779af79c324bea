package app.editor.sticker.layer.view;

import androidx.annotation.NonNull;

import app.editor.sticker.layer.view.model.WatermarkLayer;

// The settings that a sticker picture view takes from the layer editor; each has a default in StickerViewHelper.
public interface StickerView {
    void setBackgroundLayerSelectEnable(boolean enable);

    void setEnableSingleClickTip(boolean enable);

    void setTemplateMode(int mode);

    void setWatermarkClickEnable(boolean enabled);

    void resetTouch();

    void setTouchInfo(@NonNull WatermarkLayer watermarkLayer);
}
