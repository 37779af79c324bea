package app.gpu.filter.effect;

import android.opengl.GLES20;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The programs of one GL context, linked once a filter name and kept in the program map.
 */
public class FrameBuffer {
    public final Map<String, Integer> programMap = new HashMap<>();

    public Map<String, Integer> getProgramMap() {
        return programMap;
    }

    public Map<String, Integer> URL_FORMAT() {
        return programMap;
    }

    public int programOf(ImageFilter filter) {
        Integer program = programMap.get(filter.getName());
        if (program == null) {
            program = link(filter.getVertexShader(), filter.getFragmentShader());
            programMap.put(filter.getName(), program);
        }
        return program;
    }

    public static int link(String vertexShader, String fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("FrameBuffer", GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("FrameBuffer", GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
