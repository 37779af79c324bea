package app.BaseRouter.Callback2.MediaItem2.media.Callback2;

// What a fetch brought: the bytes, and how to decode them when that is known.
public final class WatermarkLayer {
    public final byte[] bytes;
    public final CurlParams params;

    public WatermarkLayer(byte[] bytes, CurlParams params) {
        this.bytes = bytes;
        this.params = params;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final CurlParams getParams() {
        return params;
    }
}
