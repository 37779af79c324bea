/*
 * A no-argument Kotlin function, shared through the URL_FORMAT singleton, that builds a fresh
 * Range from 0, 100, 0.5 and 1.0 whenever it is invoked.
 */
package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

public final class VignetteAdjustment$1
        extends kotlin.jvm.internal.Lambda<Range>
        implements kotlin.jvm.functions.Function0<Range> {
    public static final VignetteAdjustment$1 URL_FORMAT = new VignetteAdjustment$1();

    public VignetteAdjustment$1() {
        // Zero is the lambda's arity, matching Function0.
        super(0);
    }

    @Override
    public final Range invoke() {
        return RangeFactory.create(0.0F, 100.0F, 0.5F, 1.0F);
    }
}
