package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

public final class Lambda$2
        extends kotlin.jvm.internal.Lambda<Range>
        implements kotlin.jvm.functions.Function0<Range> {
    /**
     * Stateless, so a single static instance is reused; super(0) gives arity zero, matching
     * Function0.
     */
    public static final Lambda$2 URL_FORMAT = new Lambda$2();

    public Lambda$2() {
        super(0);
    }

    @Override
    public final Range invoke() {
        return RangeFactory.create(0.0F, 100.0F, 0.4F, 0.8F);
    }
}
