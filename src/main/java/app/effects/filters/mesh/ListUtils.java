package app.effects.filters.mesh;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import app.effects.filters.filters.WatermarkLayer;
import app.gpu.filter.effect.FrameBuffer;

/**
 * A shader filter: its program, drawn over the input texture (inputImageTexture) with its float
 * parameters set as uniforms of the same names. Without shaders of its own it is the vignette.
 */
public class ListUtils implements WatermarkLayer {
    public static final String VERTEX_SHADER = "attribute vec4 a_Position;\n"
            + "attribute mediump vec2 a_TexCoord;\n"
            + "varying mediump vec2 textureCoordinate;\n"
            + "uniform mediump mat3 u_PositionAffineTransform;\n"
            + "uniform mediump mat3 u_TextureAffineTransform;\n"
            + "void main() {\n"
            + "    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n"
            + "    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n"
            + "}\n";
    // Darkens towards the corners: no change inside innerRadius, then up to alpha of black at the corners.
    public static final String VIGNETTE_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float innerRadius;\n"
            + "uniform lowp float alpha;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float distance = length((textureCoordinate - vec2(0.5)) * 1.41421356);\n"
            + "    highp float weight = clamp((distance - innerRadius) / (1.0 - innerRadius), 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, vec3(0.0), weight * alpha), color.a);\n"
            + "}\n";
    public static final float[] IDENTITY = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};

    public final Map<String, Object> params;
    public final Program program;

    public ListUtils(String vertexShader, String fragmentShader, Map<String, ?> params) {
        this.params = new HashMap<>(params);
        this.program = new Program(FrameBuffer.link(vertexShader, fragmentShader));
    }

    public ListUtils(Map<String, ?> params) {
        this(VERTEX_SHADER, VIGNETTE_SHADER, params);
    }

    public Program getProgram() {
        return program;
    }

    public void setFloat(String name, float value) {
        params.put(name, value);
    }

    // The uniform location of the second texture, if the filter has one
    public Integer getTextureId() {
        return null;
    }

    // The second texture, if the filter has one
    public AlbumViewHolder getHandler() {
        return null;
    }

    @Override
    public void filter(int textureId, Mesh mesh, boolean clear) {
        GLES20.glUseProgram(program.id);
        if (clear) {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(program.getUniformLocation("inputImageTexture"), 0);
        AlbumViewHolder second = getHandler();
        Integer secondLocation = getTextureId();
        if (second != null && secondLocation != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, second.getTextureId());
            GLES20.glUniform1i(secondLocation, 1);
        }
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof Float) {
                GLES20.glUniform1f(program.getUniformLocation(param.getKey()), (Float) param.getValue());
            }
        }
        GLES20.glUniformMatrix3fv(program.getUniformLocation("u_PositionAffineTransform"), 1, false, IDENTITY, 0);
        GLES20.glUniformMatrix3fv(program.getUniformLocation("u_TextureAffineTransform"), 1, false, IDENTITY, 0);
        int position = GLES20.glGetAttribLocation(program.id, "a_Position");
        int textureCoord = GLES20.glGetAttribLocation(program.id, "a_TexCoord");
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, mesh.positions);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, mesh.textureCoords);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mesh.vertexCount);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
    }

    public static final class Program {
        public final int id;

        public Program(int id) {
            this.id = id;
        }

        public int getUniformLocation(String name) {
            return GLES20.glGetUniformLocation(id, name);
        }
    }
}
