package app.common.core.util.sticker.model.item;

import app.editor.sticker.layer.item.source.config.ItemConfig;

// A built-in sticker item: its id, its icon and picture resources and its kind; the sticker view
// takes it as the source of the layer it adds.
public class StickerItem extends ItemConfig {
    public final int id;
    public final int iconResId;
    public final int resId;
    public final StickerType type;

    public StickerItem(int id, int iconResId, int resId, StickerType type) {
        this.id = id;
        this.iconResId = iconResId;
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }
}
