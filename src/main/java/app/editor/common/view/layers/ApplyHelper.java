package app.editor.common.view.layers;

import weltera.StickerView;

// While a template is applied, the sticker view draws the border of the sticker in hand.
public final class ApplyHelper {
    public static void drawBorder(StickerView view, boolean enabled) {
        view.setBorder(enabled);
    }
}
