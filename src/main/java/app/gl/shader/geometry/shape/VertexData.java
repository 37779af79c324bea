package app.gl.shader.geometry.shape;

/**
 * The corners of a quad in clip space, (x, y) each, in triangle order 0-1-2, 1-2-3.
 */
public final class VertexData {
    public final float[] vertices;

    public VertexData() {
        this(new float[] {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f});
    }

    public VertexData(float[] vertices) {
        this.vertices = vertices;
    }

    public float[] getVertices() {
        return vertices;
    }

    public VertexData copy() {
        return new VertexData(vertices.clone());
    }
}
