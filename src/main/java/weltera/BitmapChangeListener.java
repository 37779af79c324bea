package weltera;

import app.adapter.list.bind.cache.model.image.StringDecoder;
import app.image.core.loader.base.data.ImageProcessor;

// A fetched picture: its bytes, and the processor that decodes them (null: decoded as they are).
// In the frame picker, one frame of the resource packs (item: the pack downloader's resource),
// under the picker's names.
public final class BitmapChangeListener {
    public final byte[] bytes;
    public final ImageProcessor processor;
    public StringDecoder item;

    public BitmapChangeListener(byte[] bytes, ImageProcessor processor) {
        this.bytes = bytes;
        this.processor = processor;
    }

    public BitmapChangeListener(StringDecoder item) {
        this(null, null);
        this.item = item;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final ImageProcessor getProcessor() {
        return processor;
    }

    public final int getId() {
        return item.getKeyTag();
    }

    public final void setId(int id) {
        item.setKeyTag(id);
    }

    // The frame's group (its category's name), which names its tab.
    public final String getTag() {
        return item.getCharsetName();
    }

    // The frame's group kind, which the picker is opened on.
    public final int getIndex() {
        return item.getInstance();
    }

    // The pack's address, which names its folder in the download cache.
    public final String getKey() {
        return item.getLastCleanTime();
    }

    public final boolean isDownloaded() {
        return item.isKeyPrefix();
    }

    public final void setDownloaded(boolean downloaded) {
        item.setKeyPrefix(downloaded);
    }

    // Download progress in percent, -1 when none runs.
    public final void setProgress(int progress) {
        item.setCacheDirId(progress);
    }

    public final void setRecentIds(int[] ids) {
        item.setHandler(ids);
    }

    public final void setRecommendIds(int[] ids) {
        item.setPageUrlPath(ids);
    }

    public final void setHotIds(int[] ids) {
        item.setCancelButton(ids);
    }

    // Whether the unpacked frame's picture can be read.
    public final boolean isValid() {
        return item.loadBitmap();
    }
}
