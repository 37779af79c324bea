/*
 * Coroutine body started from the extraction error callback. invoke builds a fresh instance and
 * runs invokeSuspend once, which checks the cache's callback, notifies it on a match, then removes
 * the task's page entry and finishes without suspending.
 */
package app.archive.extract;

import app.extract.ListUtils;
import app.reader.BitmapTransitionView;

import app.adapter.list.bind.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs after a failed extraction: notifies the failure listener and drops the task's entry.
public final class ExtractCleanupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * State index of the state machine; the body never suspends, so 0 is the only state it
     * accepts.
     */
    public int label;
    public final BitmapTransitionView pageCache;
    public final ListUtils task;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            obj = pageCache.getCallback();
            // The callback may be of any type or absent; only an ExtractFailureListener is told,
            // otherwise notification is skipped and cleanup still runs.
            ExtractFailureListener failureListener = (ExtractFailureListener) (!(obj instanceof ExtractFailureListener) ? null : obj);
            if (failureListener != null) {
                failureListener.onExtractFailed(task);
            }
            // Pages are keyed by the int hash of the task key, so removal uses the same hashCode
            // to find the entry.
            BitmapTransitionView.getPages(pageCache).remove(task.getKey().hashCode());
            return Unit.INSTANCE;
        }
        // Reached only if the body is resumed with a nonzero label, which this single-step body
        // never sets.
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    public ExtractCleanupCoroutine(BitmapTransitionView pageCacheManager, ListUtils listUtils, Continuation<? super ExtractCleanupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pageCache = pageCacheManager;
        this.task = listUtils;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtractCleanupCoroutine(this.pageCache, this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call creates a new instance at label 0 and starts it with Unit as the prior result,
        // so reuse never re-enters a finished state.
        return ((ExtractCleanupCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
