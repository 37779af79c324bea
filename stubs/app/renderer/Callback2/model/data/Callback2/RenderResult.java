package app.renderer.Callback2.model.data.Callback2;

// Stand-in (watermark renderer engine, not rebuilt): what the loader gives, the source's bytes and their renderer.
public final class RenderResult {
    private final byte[] data;
    private final Renderer renderer;

    public RenderResult(byte[] data, Renderer renderer) {
        this.data = data;
        this.renderer = renderer;
    }

    public byte[] getData() {
        return data;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
