package app.effects.filters.curve;

/**
 * A control point of a tone curve: input level x maps to output level y, both 0..255.
 */
public final class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
