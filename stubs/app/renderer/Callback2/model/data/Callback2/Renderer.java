package app.renderer.Callback2.model.data.Callback2;

import android.graphics.Bitmap;

import app.effects.Callback2.Callback2.Callback2.config.LayerConfig;

// Stand-in (watermark renderer engine, not rebuilt): a renderer of a source's bytes and the layers it puts before
// and after them; the stand-in loader makes none.
public interface Renderer {
    boolean isReady();

    Bitmap decode(byte[] data);

    LayerConfig getPrefix();

    LayerConfig getSuffix();
}
