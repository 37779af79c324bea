package app.gpu.filter.effect;

/**
 * A filter with a vertex shader of its own.
 */
public abstract class TextListener extends ImageFilter {
    public abstract String getCacheDir();

    @Override
    public String getVertexShader() {
        return getCacheDir();
    }
}
