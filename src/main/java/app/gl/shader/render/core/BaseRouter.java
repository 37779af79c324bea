package app.gl.shader.render.core;

/**
 * The centre of a radial effect in pixels: the relative centre (0..1 of each side) times the
 * size that the builder is configured with.
 */
public final class BaseRouter {
    public final float centerX;
    public final float centerY;

    public BaseRouter(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public float INSTANCE() {
        return centerX;
    }

    public float CHARSET_NAME() {
        return centerY;
    }

    public static final class Builder {
        public final float relativeX;
        public final float relativeY;
        public int width;
        public int height;

        public Builder(float relativeX, float relativeY) {
            this.relativeX = relativeX;
            this.relativeY = relativeY;
        }

        public Builder configure(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public BaseRouter build() {
            return new BaseRouter(relativeX * width, relativeY * height);
        }
    }
}
