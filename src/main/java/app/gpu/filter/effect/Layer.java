package app.gpu.filter.effect;

/**
 * A one-input filter that samples neighbouring pixels: uWidthStep and uHeightStep are one pixel
 * in texture coordinates.
 */
public abstract class Layer extends ImageFilter {
    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        setFloat("uWidthStep", 1.0f / width);
        setFloat("uHeightStep", 1.0f / height);
    }
}
