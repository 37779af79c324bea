package app.gpu.filter.effect;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A filter: its fragment shader drawn over its input textures (uTexture0, uTexture1 ...) as one
 * full-screen quad. Uniform values are kept by name and set on every draw; uWidth and uHeight are
 * the target size in pixels.
 */
public abstract class ImageFilter {
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord0;\n"
            + "varying highp vec2 vTextureCoord1;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord0 = aTextureCoord;\n"
            + "    vTextureCoord1 = aTextureCoord;\n"
            + "}\n";
    // x, y then u, v of the four corners, drawn as a triangle strip
    public static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    public final Map<String, Float> floatUniforms = new LinkedHashMap<>();
    public final Map<String, Integer> intUniforms = new LinkedHashMap<>();
    public final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(QUAD);

    public abstract String getFragmentShader();

    public String getVertexShader() {
        return VERTEX_SHADER;
    }

    public String getName() {
        return getFilterName();
    }

    public String getFilterName() {
        return getClass().getSimpleName();
    }

    public String getKey() {
        return getTag();
    }

    public String getTag() {
        return getHandler();
    }

    public String getHandler() {
        return getClass().getSimpleName();
    }

    public void setFloat(String name, float value) {
        floatUniforms.put(name, value);
    }

    public void setInt(String name, int value) {
        intUniforms.put(name, value);
    }

    public void onSizeChanged(int width, int height) {
        setFloat("uWidth", width);
        setFloat("uHeight", height);
    }

    // Draws into the bound framebuffer with the program that the frame buffer holds for this filter.
    public void draw(FrameBuffer frameBuffer, int[] textures, int width, int height) {
        int program = frameBuffer.programOf(this);
        onSizeChanged(width, height);
        GLES20.glUseProgram(program);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture" + i), i);
        }
        for (Map.Entry<String, Float> uniform : floatUniforms.entrySet()) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, uniform.getKey()), uniform.getValue());
        }
        for (Map.Entry<String, Integer> uniform : intUniforms.entrySet()) {
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, uniform.getKey()), uniform.getValue());
        }
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glUseProgram(0);
    }
}
