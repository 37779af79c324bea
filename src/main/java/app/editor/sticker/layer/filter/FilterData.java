package app.editor.sticker.layer.filter;

// In the layer editor's contract: the filter applied to the background.
public class FilterData {
}
