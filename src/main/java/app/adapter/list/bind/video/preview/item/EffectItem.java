package app.adapter.list.bind.video.preview.item;

// A video effect in the effect row: its type (1500000 is "no effect"), its picture, whether it
// is a special one (with a badge), and its download progress in percent (-1 when not loading).
public class EffectItem {
    public final int type;
    public final String imageUrl;
    public final boolean special;
    public int progress = -1;

    public EffectItem(int type, String imageUrl, boolean special) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.special = special;
    }

    public final int getType() {
        return type;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final boolean isSpecial() {
        return special;
    }

    public final int URL_FORMAT() {
        return progress;
    }
}
