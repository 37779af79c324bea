package weltera;

import app.login.sdk.verify.AbstractCacheBase;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;

public final class CachedFlagSupplier extends LambdaBase implements Callback2 {
    /**
     * The class holds no fields, so this one shared instance can serve every caller.
     */
    public static final CachedFlagSupplier instance = new CachedFlagSupplier();

    @Override
    public Object invoke() {
        // The boolean result is autoboxed to a Boolean because invoke must return Object.
        return checkState();
    }

    public final boolean checkState() {
        return AbstractCacheBase.isCached();
    }

    public CachedFlagSupplier() {
        // takes no arguments
        super(0);
    }
}
