package app.ad.slot.adlist.loader.poll;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// AdListPoller's last step, on the main thread: tells its listener that the settings are ready.
public final class AdListPollerWorker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Function1<Boolean, Unit> listener;

    public AdListPollerWorker(Function1<Boolean, Unit> listener, Continuation<? super AdListPollerWorker> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new AdListPollerWorker(listener, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AdListPollerWorker) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        listener.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
