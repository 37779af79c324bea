/*
 * Waits 200 milliseconds inside a coroutine, then calls the activity's static resetViewState and
 * completes with Unit. invokeSuspend works as a two-state machine keyed on label: state 0 starts
 * the delay, and state 1 resumes after it. Both paths then reach the same reset call.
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
import kotlinx.coroutines.DelayKt;

public final class PhotoPreviewActivity$20$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PhotoPreviewActivity this$0;

    public PhotoPreviewActivity$20$1(PhotoPreviewActivity photoPreviewActivity, Continuation<? super PhotoPreviewActivity$20$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = photoPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PhotoPreviewActivity$20$1(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PhotoPreviewActivity$20$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Label is set to 1 before the delay, so that when the delay resumes this object, the
            // else branch runs instead of starting the delay again.
            this.label = 1;
            // When delay suspends, the marker is passed up to the caller. When it returns at once,
            // control falls through to the reset.
            if (DelayKt.delay(200L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            // Only labels 0 and 1 exist, so any other value is an invalid resume.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // If the wait ended with a failure, such as cancellation during the delay, it is
            // rethrown here and the view state is not reset.
            ResultKt.throwOnFailure(obj);
        }
        PhotoPreviewActivity.resetViewState(this.this$0);
        return Unit.INSTANCE;
    }
}
