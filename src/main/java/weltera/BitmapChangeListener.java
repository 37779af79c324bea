package weltera;

import app.image.core.loader.base.data.ImageProcessor;

// A fetched picture: its bytes, and the processor that decodes them (null: decoded as they are).
public final class BitmapChangeListener {
    public final byte[] bytes;
    public final ImageProcessor processor;

    public BitmapChangeListener(byte[] bytes, ImageProcessor processor) {
        this.bytes = bytes;
        this.processor = processor;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final ImageProcessor getProcessor() {
        return processor;
    }
}
