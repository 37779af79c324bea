package app.common.core.util.sticker.model.item;

// The ids of the built-in sticker items: offset is the sticker edit view's default background.
public final class StickerItemIds {
    public static final int offset = 1;

    private StickerItemIds() {
    }
}
