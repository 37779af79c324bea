package app.StringUtils.RendererBean.RendererBean;

import android.opengl.GLES20;

// White balance: the colour temperature (5000 leaves the picture as it is) and the tint.
public final class WhiteBalanceAdjustment extends Adjustment {
    public final float tint;

    public WhiteBalanceAdjustment(float temperature, float tint) {
        super(temperature);
        this.tint = tint;
    }

    @Override
    public String body(String u) {
        return "{ float t = (" + u + " - 5000.0) / 50000.0; c.rgb = clamp(c.rgb + vec3(-t, " + u + "Tint / 100.0, t), 0.0, 1.0); }\n";
    }

    @Override
    public String declaration(String u) {
        return super.declaration(u) + "uniform float " + u + "Tint;\n";
    }

    @Override
    public void bind(int program, String u) {
        super.bind(program, u);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, u + "Tint"), tint);
    }
}
