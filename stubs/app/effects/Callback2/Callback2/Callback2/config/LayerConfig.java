package app.effects.Callback2.Callback2.Callback2.config;

// Stand-in (watermark layer engine, not rebuilt): the settings of a layer drawn over a picture.
public class LayerConfig {
    public void recycle() {
    }
}
