/*
 * Runs a one-step suspend block for a PhotoPreviewActivity that calls the activity's static
 * showLoading and completes with Unit. invoke makes a fresh copy through create and runs
 * invokeSuspend on it, so each run starts with label 0.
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

public final class PhotoPreviewActivity$17$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PhotoPreviewActivity this$0;

    public PhotoPreviewActivity$17$1(PhotoPreviewActivity photoPreviewActivity, Continuation<? super PhotoPreviewActivity$17$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = photoPreviewActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PhotoPreviewActivity$17$1(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PhotoPreviewActivity$17$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label 0 is the only valid entry state; any other label
        // throws the IllegalStateException below.
        if (this.label == 0) {
            // Rethrows a failure carried in the incoming result before any loading UI is shown.
            ResultKt.throwOnFailure(obj);
            PhotoPreviewActivity.showLoading(this.this$0);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
