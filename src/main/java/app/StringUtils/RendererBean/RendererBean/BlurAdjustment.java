package app.StringUtils.RendererBean.RendererBean;

// Blur: averages each point with its eight neighbours, radius times value hundredths of the
// picture away; 0 leaves the picture as it is.
public final class BlurAdjustment extends Adjustment {
    public final float radius;

    public BlurAdjustment(float radius, float value) {
        super(value);
        this.radius = radius;
    }

    @Override
    public String body(String u) {
        return "{ float d = " + radius + " * " + u + " / 100.0; vec4 s = vec4(0.0);"
                + " for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++)"
                + " s += texture2D(image, uv + vec2(float(i), float(j)) * d);"
                + " c = vec4(s.rgb / 9.0, c.a); }\n";
    }
}
