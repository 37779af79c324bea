package app.editor.sticker.layer.element;

// In the layer editor's contract: the element of the background layer.
public class BaseCallback {
}
