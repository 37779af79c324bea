package app.effects.filters.range;

public final class RangeFactory {
    private RangeFactory() {
    }

    public static Range create(float progressStart, float progressEnd, float valueStart, float valueEnd) {
        return new Range(progressStart, progressEnd, valueStart, valueEnd);
    }
}
