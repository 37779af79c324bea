/*
 * Runs the view model's prepare step as a coroutine and, once it completes, starts the VIP
 * purchase flow on the same activity. invoke builds a fresh instance through create and runs
 * invokeSuspend, a state machine whose label field records whether prepare suspended, so a resume
 * goes straight to the purchase step.
 */
package weltera;

import app.adapter.list.bind.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PhotoCompareCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ComparePhotoActivity activity;
    /**
     * 0 before prepare is called, 1 afterwards; any other value makes invokeSuspend throw.
     */
    public int label;

    public PhotoCompareCoroutine(ComparePhotoActivity comparePhotoActivity, Continuation<? super PhotoCompareCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = comparePhotoActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PhotoCompareCoroutine(this.activity, (Continuation<? super PhotoCompareCoroutine>) (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke works on a new copy bound to the same activity, so label starts at 0.
        return ((PhotoCompareCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label 0: first run; label 1: resumed after prepare() suspended
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                TextSticker viewModel = ComparePhotoActivity.getViewModel(this.activity);
                if (viewModel != null) {
                    // label is set before calling prepare so that, if it suspends, the resumption
                    // enters case 1.
                    this.label = 1;
                    if (viewModel.prepare(this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    // prepare finished without suspending, so control falls through to the
                    // purchase call.
                    break;
                }
                // A null view model ends the run with an uninitialized-property exception instead
                // of starting the purchase.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            case 1:
                // On resume, obj carries prepare's outcome; a failure is rethrown here, so the
                // purchase step is skipped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        ComparePhotoActivity.callStartVipPurchase(this.activity);
        return Unit.INSTANCE;
    }
}
