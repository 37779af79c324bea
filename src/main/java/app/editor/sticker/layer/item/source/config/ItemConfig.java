package app.editor.sticker.layer.item.source.config;

// In the layer editor's contract: the settings of an applied filter's source.
public class ItemConfig {
}
