package app.editor.sticker.core.bitmap;

import app.editor.sticker.layer.item.source.config.ItemConfig;

// The watermark layer's picture settings: it keeps the source settings last applied to it.
public class BitmapHelper {
    public ItemConfig config;

    public BitmapHelper refresh(ItemConfig config) {
        this.config = config;
        return this;
    }
}
