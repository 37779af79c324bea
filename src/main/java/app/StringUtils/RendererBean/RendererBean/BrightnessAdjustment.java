package app.StringUtils.RendererBean.RendererBean;

// Brightness: 0 leaves the picture as it is.
public final class BrightnessAdjustment extends Adjustment {
    public BrightnessAdjustment(float value) {
        super(value);
    }

    @Override
    public String body(String u) {
        return "c.rgb = clamp(c.rgb + " + u + ", 0.0, 1.0);\n";
    }
}
