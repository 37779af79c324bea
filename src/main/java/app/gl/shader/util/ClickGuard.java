package app.gl.shader.util;

import android.opengl.GLES31;

import app.gl.shader.render.core.BaseRouter;
import app.gpu.filter.effect.FrameBuffer;

/**
 * A blur program: its shader is the one of its shader name in the frame buffer's map. Once
 * linked it looks up its uniforms (fetchUniforms) and sets them (onInit); the width and height
 * are those of the last onSizeChanged, and the effect is centred on the image.
 */
public class ClickGuard extends ShaderProgram {
    public boolean listCachedTemplates() {
        return false;
    }

    public void setBaseBitmap(boolean value) {
    }

    public String getTag() {
        return getClassTag();
    }

    public String getShaderName() {
        return shaderName;
    }

    @Override
    public String getCacheKeyPrefix() {
        return getShaderName();
    }

    public void fetchUniforms() {
    }

    public void onInit() {
    }

    @Override
    public void onInit(FrameBuffer frameBuffer) {
        super.onInit(frameBuffer);
        fetchUniforms();
        GLES31.glUseProgram(getProgram());
        onInit();
        GLES31.glUseProgram(0);
    }

    public int baseBitmap(String name) {
        return getUniformLocation(name);
    }

    public int getStrength() {
        return getWidth();
    }

    public int adHolder() {
        return getHeight();
    }

    public BaseRouter.Builder obtainBuilder() {
        return new BaseRouter.Builder(0.5f, 0.5f);
    }
}
