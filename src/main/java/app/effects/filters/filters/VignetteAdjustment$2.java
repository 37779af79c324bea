/*
 * A no-argument Kotlin function, shared through URL_FORMAT, that builds a fresh Range from 0, 100,
 * 0.4 and 0.8, differing from VignetteAdjustment$1 only in the last two arguments.
 */
package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

public final class VignetteAdjustment$2
        extends kotlin.jvm.internal.Lambda<Range>
        implements kotlin.jvm.functions.Function0<Range> {
    public static final VignetteAdjustment$2 URL_FORMAT = new VignetteAdjustment$2();

    public VignetteAdjustment$2() {
        // Zero is the arity Function0 needs.
        super(0);
    }

    @Override
    public final Range invoke() {
        return RangeFactory.create(0.0F, 100.0F, 0.4F, 0.8F);
    }
}
