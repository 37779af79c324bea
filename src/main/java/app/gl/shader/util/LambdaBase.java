/*
 * Adds a float uniform, uIntensity, on top of the parent's uniforms, under the template name
 * "LUT".
 */
package app.gl.shader.util;

public class LambdaBase extends AlbumListener {

    public String ctaText = LambdaBase.class.getSimpleName();
    public String autoDismiss = "LUT";

    public int adProvider = -1;
    public float adHolder;

    @Override
    public void loadUniforms() {
        super.loadUniforms();
        // Queried after super so the parent's locations are loaded first.
        adProvider = getUniformLocation("uIntensity");
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        // Uploads adHolder on every apply, so setAdHolder takes effect on the next one.
        ShaderProgram.setUniform$default(this, adProvider, adHolder, null, 4, null);
    }

    public final void setAdHolder(float f) {
        this.adHolder = f;
    }

    @Override
    public String getTag() {
        return ctaText;
    }

    @Override
    public String getTemplate() {
        return autoDismiss;
    }

}
