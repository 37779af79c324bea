package app.StringUtils.RendererBean.RendererBean;

import android.opengl.GLES20;

// One adjustment of the transition's picture: a piece of fragment shader that changes the
// colour c of the picture at uv, given its value in its own uniform.
public abstract class Adjustment {
    public float value;

    protected Adjustment(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String declaration(String uniform) {
        return "uniform float " + uniform + ";\n";
    }

    public abstract String body(String uniform);

    public void bind(int program, String uniform) {
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, uniform), value);
    }
}
