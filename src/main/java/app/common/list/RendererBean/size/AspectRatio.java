package app.common.list.RendererBean.size;

// A width to height ratio, kept in lowest terms so that equal ratios are equal.
public final class AspectRatio {
    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = x;
        int b = y;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    public final double toDouble() {
        return (double) x / y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AspectRatio && ((AspectRatio) other).x == x && ((AspectRatio) other).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }
}
