/*
 * Wraps one call in a coroutine lambda that, for a captured delay in milliseconds, returns what
 * the flow-level DelayedEmitter singleton produces. invoke builds a fresh copy through create and
 * runs it at once with Unit, so each call starts with its own state label.
 */
package app.adapter.list.bind.data.pages.BaseCallback;

import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedEmitter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter>>, Object> {
    /**
     * Delay in milliseconds, set at construction and copied into each instance that create makes.
     */
    public final long $delayMillis;
    /**
     * Coroutine state label read by invokeSuspend; nothing here changes it from 0.
     */
    public int URL_FORMAT;

    public DelayedEmitter(long j, Continuation<? super DelayedEmitter> toaster) {
        super(2, (Continuation) toaster);
        this.$delayMillis = j;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This lambda has no suspension points, so only the initial state is valid.
        if (this.URL_FORMAT != 0) {
            throw new IllegalStateException(app.adapter.list.bind.StringDecoder.fromString(""));
        }
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(result);
        return app.adapter.list.bind.data.flow.DelayedEmitter.URL_FORMAT(app.adapter.list.bind.data.flow.DelayedEmitter.instance, this.$delayMillis, null, 2, (Object) null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> toaster) {
        // Copies only the captured delay; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new DelayedEmitter(this.$delayMillis, (Continuation) toaster);
    }

    @Override
    public final Object invoke(CoroutineScope subscriptionInfo, Continuation<? super BitmapTransitionView<app.adapter.list.bind.view.model.DelayedEmitter>> toaster) {
        return ((DelayedEmitter) (Object) create(subscriptionInfo, toaster)).invokeSuspend(Unit.INSTANCE);
    }
}
