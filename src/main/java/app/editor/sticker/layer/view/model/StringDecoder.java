package app.editor.sticker.layer.view.model;

// In the layer editor's contract: what applying a filter to the editing view gives.
public class StringDecoder {
}
