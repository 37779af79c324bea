/*
 * Singleton zero-argument Kotlin function creating a new AbstractCacheBase on each invoke, so
 * callers never share one.
 */
package weltera;

import app.main.ui.base.preview.AbstractCacheBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda<AbstractCacheBase> implements Function0<AbstractCacheBase> {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    @Override
    public final AbstractCacheBase invoke() {
        return new AbstractCacheBase();
    }

    public StateHolderFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
