package app.editor.sticker.layer.view;

import app.editor.sticker.layer.view.model.WatermarkLayer;

// The defaults of StickerView's settings (a Kotlin interface's DefaultImpls): a view that takes none of them
// keeps its state as it is.
public final class StickerViewHelper {
    private StickerViewHelper() {
    }

    public static void applyBackgroundLayerSelectEnable(StickerView view, boolean enable) {
    }

    public static void applySingleClickTip(StickerView view, boolean enable) {
    }

    public static void applyTemplateMode(StickerView view, int mode) {
    }

    public static void applyWatermarkClickEnable(StickerView view, boolean enabled) {
    }

    public static void applyResetTouch(StickerView view) {
    }

    public static void applyTouchInfo(StickerView view, WatermarkLayer watermarkLayer) {
    }
}
