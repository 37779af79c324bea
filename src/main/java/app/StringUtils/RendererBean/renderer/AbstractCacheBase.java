package app.StringUtils.RendererBean.renderer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.StringUtils.RendererBean.RendererBean.Adjustment;

// The transition's picture and its adjustments, drawn on the GL thread as one shader program
// that is built again whenever the adjustments change.
public class AbstractCacheBase {
    public static final String VERTEX = "attribute vec4 position; attribute vec2 coord; varying vec2 uv;\n"
            + "void main() { gl_Position = position; uv = coord; }\n";
    public static final float[] QUAD = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};

    public final List<Adjustment> filters = new ArrayList<>();
    public Bitmap source;
    public boolean sourceChanged;
    public int texture;
    public int program;
    public String programSource;
    public final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(QUAD);

    public void setSource(Bitmap bitmap) {
        source = bitmap;
        sourceChanged = true;
    }

    public List<Adjustment> getFilters() {
        return filters;
    }

    public void addFilter(Adjustment filter) {
        filters.add(filter);
    }

    public String fragmentSource() {
        StringBuilder declarations = new StringBuilder("precision mediump float; varying vec2 uv; uniform sampler2D image;\n");
        StringBuilder body = new StringBuilder("void main() { vec4 c = texture2D(image, uv);\n");
        for (int i = 0; i < filters.size(); i++) {
            declarations.append(filters.get(i).declaration("u" + i));
            body.append(filters.get(i).body("u" + i));
        }
        return declarations.append(body).append("gl_FragColor = c; }\n").toString();
    }

    public static int compile(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    // Draws the picture with its adjustments over the whole viewport.
    public void draw() {
        if (sourceChanged) {
            sourceChanged = false;
            if (texture != 0) {
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
                texture = 0;
            }
            if (source != null && !source.isRecycled()) {
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                texture = ids[0];
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
            }
        }
        if (texture == 0) {
            return;
        }
        String fragment = fragmentSource();
        if (!fragment.equals(programSource)) {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
            GLES20.glLinkProgram(program);
            programSource = fragment;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coord = GLES20.glGetAttribLocation(program, "coord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "image"), 0);
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).bind(program, "u" + i);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
