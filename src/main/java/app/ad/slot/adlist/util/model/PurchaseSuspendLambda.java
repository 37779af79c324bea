/*
 * Runs as a suspend lambda over a CoroutineScope and yields the String that Delay.delay gives for
 * the slot id, the number as text, the flag, the suffix and Delay's dispatcher. invoke builds a
 * fresh instance through create and runs invokeSuspend on it, so each call starts from label 0
 * with its own copy of the captured values.
 */
package app.ad.slot.adlist.util.model;

import app.adapter.list.bind.StringDecoder;
import app.core.base.util.task.Delay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PurchaseSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // coroutine state label
    public int URL_FORMAT;
    public final String slotId;
    public final String suffix;
    public final int number;
    public final boolean enabled;

    public PurchaseSuspendLambda(String str, int i, boolean z, String str2, Continuation<? super String> continuation) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, (Continuation) continuation);
        this.slotId = str;
        this.number = i;
        this.enabled = z;
        this.suffix = str2;

    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; only the four captured fields carry over into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new PurchaseSuspendLambda(slotId, number, enabled, suffix, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((PurchaseSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 is handled here, because the body has a single step; any other label
        // throws.
        if (URL_FORMAT != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // A failure passed in as the resumption value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        // A null suffix is sent as an empty string, and whatever Delay returns is handed back
        // unchanged as this lambda's result.
        return Delay.INSTANCE.delay(this.slotId, String.valueOf(this.number), this.enabled, this.suffix == null ? "" : this.suffix, Delay.INSTANCE.getDispatcher());
    }
}
