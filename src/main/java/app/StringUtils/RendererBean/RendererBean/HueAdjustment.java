package app.StringUtils.RendererBean.RendererBean;

// Hue: turns the colours by the value in degrees.
public final class HueAdjustment extends Adjustment {
    public HueAdjustment(float value) {
        super(value);
    }

    @Override
    public String body(String u) {
        return "{ float a = radians(" + u + "); vec3 k = vec3(0.57735);"
                + " c.rgb = c.rgb * cos(a) + cross(k, c.rgb) * sin(a) + k * dot(k, c.rgb) * (1.0 - cos(a)); }\n";
    }
}
