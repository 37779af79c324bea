/*
 * Exposes Layer's cached-data check as a zero-argument Kotlin function, whose invoke returns the
 * boolean boxed as an Object.
 */
package weltera;

import app.login.sdk.verify.Layer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedFlagSupplier extends Lambda implements Function0 {
    /**
     * The class holds no fields, so this single shared instance can serve every caller.
     */
    public static final CachedFlagSupplier instance = new CachedFlagSupplier();

    @Override
    public Object invoke() {
        return checkState();
    }

    public final boolean checkState() {
        return Layer.INSTANCE.hasCachedData();
    }

    public CachedFlagSupplier() {
        // takes no arguments
        super(0);
    }
}
