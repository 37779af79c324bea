package app.StringUtils.RendererBean.BaseCallback;

// A control point of a tone curve: input level x gives output level y, both 0 to 255.
public final class Lambda {
    public final int x;
    public final int y;

    public Lambda(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
