package app.effects.filters.range;

/**
 * A slider's progress span (progressStart..progressEnd) and the value span it stands for.
 */
public final class Range {
    public final float progressStart;
    public final float progressEnd;
    public final float valueStart;
    public final float valueEnd;

    public Range(float progressStart, float progressEnd, float valueStart, float valueEnd) {
        this.progressStart = progressStart;
        this.progressEnd = progressEnd;
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
    }
}
