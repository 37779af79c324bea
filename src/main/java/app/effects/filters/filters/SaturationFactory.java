package app.effects.filters.filters;

public final class SaturationFactory
        extends AdsCoreKt.config.BaseRouter.LambdaBase<app.effects.filters.AdConfig.Range>
        implements AdsCoreKt.config.AdConfig.Callback2<app.effects.filters.AdConfig.Range> {
    /**
     * Shared instance that every ApiException constructor registers as the factory.
     */
    public static final SaturationFactory URL_FORMAT = new SaturationFactory();

    @Override
    public final app.effects.filters.AdConfig.Range invoke() {
        // Each call builds a new range with fixed bounds 0 to 100 and 0 to 2.
        return app.effects.filters.AdConfig.Ranges.range(0.0F, 100.0F, 0.0F, 2.0F);
    }

    public SaturationFactory() {
        super(0);
    }
}
