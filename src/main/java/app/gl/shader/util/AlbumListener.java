package app.gl.shader.util;

import app.gpu.filter.effect.FrameBuffer;

/**
 * A program named by its template: uniforms are looked up once linked (loadUniforms) and set on
 * every draw (applyUniforms).
 */
public class AlbumListener extends ShaderProgram {
    public String getTag() {
        return getClassTag();
    }

    public String getTemplate() {
        return shaderName;
    }

    @Override
    public String getCacheKeyPrefix() {
        return getTemplate();
    }

    public void loadUniforms() {
    }

    public void applyUniforms() {
    }

    @Override
    public void onInit(FrameBuffer frameBuffer) {
        super.onInit(frameBuffer);
        loadUniforms();
    }

    @Override
    public void setFlipUniforms() {
        super.setFlipUniforms();
        applyUniforms();
    }
}
