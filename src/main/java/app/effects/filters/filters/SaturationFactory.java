/*
 * Supplies a fixed Range on demand as a Kotlin no-argument function, with one shared instance kept
 * for reuse.
 */
package app.effects.filters.filters;

public final class SaturationFactory
        extends kotlin.jvm.internal.Lambda<app.effects.filters.range.Range>
        implements kotlin.jvm.functions.Function0<app.effects.filters.range.Range> {
    /**
     * Shared instance that every SaturationAdjustment constructor registers as the factory.
     */
    public static final SaturationFactory URL_FORMAT = new SaturationFactory();

    @Override
    public final app.effects.filters.range.Range invoke() {
        // Builds a new Range on each call from four constant arguments, whose meaning is set by
        // RangeFactory.create.
        return app.effects.filters.range.RangeFactory.create(0.0F, 100.0F, 0.0F, 2.0F);
    }

    public SaturationFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
