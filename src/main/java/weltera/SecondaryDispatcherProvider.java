/*
 * Singleton zero-argument Kotlin function returning Dispatchers.getDefault(), the same dispatcher
 * DefaultDispatcherProvider yields.
 */
package weltera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SecondaryDispatcherProvider extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
    public static final SecondaryDispatcherProvider INSTANCE = new SecondaryDispatcherProvider();

    @Override
    public final CoroutineDispatcher invoke() {
        return Dispatchers.getDefault();
    }

    public SecondaryDispatcherProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
