package app.StringUtils.RendererBean.BaseCallback;

// A rectangle: its left and top edges, its width and its height.
public final class StringUtils {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public StringUtils(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    // This rectangle scaled to fill the display the way the scale type says, centred on it.
    public final StringUtils fit(StringUtils display, ResourceIds scaleType) {
        float scale = Math.max(display.width / width, display.height / height);
        float w = width * scale;
        float h = height * scale;
        return new StringUtils(display.x + (display.width - w) / 2, display.y + (display.height - h) / 2, w, h);
    }

    // The other rectangle measured from this one's corner.
    public final StringUtils transform(StringUtils other) {
        return new StringUtils(other.x - x, other.y - y, other.width, other.height);
    }
}
