/*
 * Returns a new main-thread coroutine scope from CoroutineScopeKt.MainScope on each invoke.
 * VideoPromoDialog hands the shared INSTANCE to LazyKt.lazy, so each dialog builds its scope once,
 * on first access.
 */
package app.promo.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConfigProvider extends Lambda<CoroutineScope>
        implements Function0<CoroutineScope> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.MainScope();
    }

    public ConfigProvider() {
        super(0);
    }
}
