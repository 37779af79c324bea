/*
 * Suspend block that reads the locally stored subject tabs from the repository and returns them as
 * an ApiResponse. loadTabs runs it on the IO dispatcher as its fallback once the network request
 * has failed with ApiException. It finishes without suspending, so its only valid state is label
 * 0.
 */
package app.feature.template.ui.subject.tab;

import app.adapter.list.bind.StringDecoder;
import app.feature.template.ui.common.subject.repository.SubjectRepository;
import app.feature.template.ui.model.SubjectTabBean;
import app.feature.template.ui.network.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubjectTabFragment$4$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super ApiResponse<SubjectTabBean>>, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object content) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label other than 0 means the block was resumed in a state it never enters, so it
        // fails rather than running the read again.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Rethrows if the value handed in carries a failure from the caller.
        ResultKt.throwOnFailure(content);
        return SubjectRepository.INSTANCE.getLocalTabs();
    }

    public SubjectTabFragment$4$1(Continuation<? super SubjectTabFragment$4$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubjectTabFragment$4$1((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
            Continuation<? super ApiResponse<SubjectTabBean>> continuation) {
        // invoke builds a fresh instance through create, so each call starts with its own label at
        // 0.
        return ((SubjectTabFragment$4$1) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
