package app.common.core.util.sticker.model.item;

// The kinds of sticker item: MODE is a background that the sticker edit view lays under the stickers.
public enum StickerType {
    MODE
}
