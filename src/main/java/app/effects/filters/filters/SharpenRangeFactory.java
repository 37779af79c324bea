/*
 * Supplies the Range for the sharpen adjustment as a no-argument Kotlin function object; a single
 * shared instance is exposed, and each invoke call builds a new Range.
 */
package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharpenRangeFactory extends Lambda<Range>
        implements Function0<Range> {

    public static final SharpenRangeFactory URL_FORMAT = new SharpenRangeFactory();

    @Override
    public final Range invoke() {
        return RangeFactory.create(0.0F, 100.0F, -2.0F, 2.0F);
    }

    public SharpenRangeFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }
}
