package app.StringUtils.RendererBean.RendererBean;

// Contrast: 1 leaves the picture as it is.
public final class ContrastAdjustment extends Adjustment {
    public ContrastAdjustment(float value) {
        super(value);
    }

    @Override
    public String body(String u) {
        return "c.rgb = clamp((c.rgb - 0.5) * " + u + " + 0.5, 0.0, 1.0);\n";
    }
}
