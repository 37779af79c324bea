package app.editor.common.view.render;

// The layer drawer that the sticker view (weltera.StickerView) makes; the view draws its layers
// itself, so nothing is asked of it.
public class LayerDrawer {
}
