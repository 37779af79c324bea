package app.events.sdk.core.internal.hooks;

import kotlin.jvm.functions.Function0;

// Stand-in for the events SDK's hook registry: it keeps the listener that the SDK would call;
// no SDK event is ever fired here.
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private Function0<?> listener;

    private ListenerRegistry() {
    }

    public final void setListener(Function0<?> listener) {
        this.listener = listener;
    }
}
