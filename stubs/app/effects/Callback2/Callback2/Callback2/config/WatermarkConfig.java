package app.effects.Callback2.Callback2.Callback2.config;

// Stand-in (watermark layer engine, not rebuilt): the layer settings of a watermark.
public class WatermarkConfig extends LayerConfig {
}
