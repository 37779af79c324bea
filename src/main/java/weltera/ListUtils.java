package weltera;

import app.ImageLoader.ImageLoader.BaseAction.WatermarkLayer;

// The pictures that the sticker view (StickerView) keeps by key (its thumbnails): one memory cache.
public final class ListUtils {
    private static WatermarkLayer cache;

    public static synchronized WatermarkLayer getInstance() {
        if (cache == null) {
            cache = new WatermarkLayer();
        }
        return cache;
    }
}
