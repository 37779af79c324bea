package app.StringUtils.RendererBean.RendererBean;

// Saturation: 1 leaves the picture as it is, 0 makes it grey.
public final class SaturationAdjustment extends Adjustment {
    public SaturationAdjustment(float value) {
        super(value);
    }

    @Override
    public String body(String u) {
        return "c.rgb = mix(vec3(dot(c.rgb, vec3(0.2125, 0.7154, 0.0721))), c.rgb, " + u + ");\n";
    }
}
