package app.effects.filters.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quad that a filter draws: positions (x, y, 1) and texture coordinates (u, v) of its four
 * corners, as a triangle strip.
 */
public final class Mesh {
    public static final float[] POSITIONS = {-1f, -1f, 1f, 1f, -1f, 1f, -1f, 1f, 1f, 1f, 1f, 1f};
    public static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final FloatBuffer positions = buffer(POSITIONS);
    public final FloatBuffer textureCoords = buffer(TEXTURE_COORDS);
    public final int vertexCount = 4;

    public static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
