/*
 * Suspend block with no suspension point that updates the captured PhotoPreviewActivity's state
 * and then refreshes its views. LoadPagesContinuation runs it on the main dispatcher after
 * recording the decoded text as page 0, then goes on to show or append that page.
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

public final class ShowLoadingContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PhotoPreviewActivity $activity;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is only ever 0 here since the block never suspends; anything else throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        PhotoPreviewActivity.updateState($activity);
        $activity.refreshViews();
        return Unit.INSTANCE;
    }

    public ShowLoadingContinuation(PhotoPreviewActivity photoPreviewActivity, Continuation<? super ShowLoadingContinuation> completion) {
        super(2, (Continuation) completion);
        this.$activity = photoPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies only the activity, so each copy starts with its own label at 0.
        return (Continuation<Unit>) (Continuation) new ShowLoadingContinuation(this.$activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke goes through create, so the instance it is called on is never itself run.
        return ((ShowLoadingContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
