package app.gl.shader.template.callback;

/**
 * The quad that a tile program covers: (x, y) of its corners in clip space.
 */
public final class Params {
    public final float[] vertices = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};

    public float[] KEY_PREFIX() {
        return vertices;
    }
}
