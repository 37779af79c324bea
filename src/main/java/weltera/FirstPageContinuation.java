/*
 * Suspend block with no suspension point that calls refreshViews on the captured
 * PhotoPreviewActivity; LoadPagesContinuation runs it with withContext on the main dispatcher when
 * the pages are already loaded.
 */
package weltera;

import app.adapter.list.bind.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FirstPageContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PhotoPreviewActivity $activity;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The block never suspends, so label stays 0; any other value throws
        // IllegalStateException.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // A failed result is rethrown before the activity is touched.
        ResultKt.throwOnFailure(result);
        $activity.refreshViews();
        return Unit.INSTANCE;
    }

    public FirstPageContinuation(PhotoPreviewActivity photoPreviewActivity, Continuation<? super FirstPageContinuation> completion) {
        super(2, (Continuation) completion);
        this.$activity = photoPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FirstPageContinuation(this.$activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke makes a fresh copy through create and runs it at once with Unit as the
        // resume value.
        return ((FirstPageContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
