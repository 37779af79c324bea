package app.gl.shader.geometry.shape;

import android.util.Log;

/**
 * The GL checkpoint log: a line is written when it is forced or a GL error is pending.
 */
public final class Kind {
    public static final Kind INSTANCE = new Kind();

    public void log(String message, boolean force) {
        int error = android.opengl.GLES20.glGetError();
        if (force || error != android.opengl.GLES20.GL_NO_ERROR) {
            Log.d("GL", message + " glError " + error);
        }
    }
}
