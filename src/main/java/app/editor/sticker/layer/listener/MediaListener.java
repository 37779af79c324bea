package app.editor.sticker.layer.listener;

// In the layer editor's contract: told when the background media is set.
public interface MediaListener {
}
