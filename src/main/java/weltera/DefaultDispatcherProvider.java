/*
 * Singleton zero-argument Kotlin function whose invoke hands back the Dispatchers default
 * coroutine dispatcher.
 */
package weltera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
    public static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    @Override
    public final CoroutineDispatcher invoke() {
        return Dispatchers.getDefault();
    }

    public DefaultDispatcherProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
