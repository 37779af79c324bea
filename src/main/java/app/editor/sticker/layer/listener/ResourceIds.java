package app.editor.sticker.layer.listener;

// In the layer editor's contract: told when the editing view's scale changes.
public interface ResourceIds {
}
