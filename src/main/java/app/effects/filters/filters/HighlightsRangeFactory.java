/*
 * Supplies the Range for the highlights adjustment as a no-argument Kotlin function object; a
 * single shared instance is exposed, and each invoke call builds a new Range.
 */
package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightsRangeFactory extends Lambda<Range>
        implements Function0<Range> {

    public static final HighlightsRangeFactory URL_FORMAT = new HighlightsRangeFactory();

    @Override
    public final Range invoke() {
        return RangeFactory.create(0.0F, 100.0F, -0.12F, 0.12F);
    }

    public HighlightsRangeFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }
}
