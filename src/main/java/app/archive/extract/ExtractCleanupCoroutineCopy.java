/*
 * Coroutine body for extraction-failure cleanup working against PageCacheManager. It reads the
 * base callback and notifies it only when it is an ExtractFailureListener. It then deletes the
 * page entry keyed by the hash of the task id, all in one step with no suspension.
 */
package app.archive.extract;

import app.adapter.list.bind.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs after a failed extraction: notifies the failure listener and drops the task's entry.
public final class ExtractCleanupCoroutineCopy extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Only label 0 is valid since invokeSuspend completes in one pass.
     */
    public int label;
    public final PageCacheManager pageCache;
    public final ListUtils task;

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            obj = pageCache.getBaseCallback();
            // Any non-matching or absent base callback yields null, so notification is skipped
            // while removal still happens.
            ExtractFailureListener failureListener = (ExtractFailureListener) (!(obj instanceof ExtractFailureListener) ? null : obj);
            if (failureListener != null) {
                failureListener.onExtractFailed(task);
            }
            // The entry is found by the task id's hashCode, matching how pages are keyed by int.
            PageCacheManager.getPages(pageCache).remove(task.getId().hashCode());
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    public ExtractCleanupCoroutineCopy(PageCacheManager pageCacheManager, ListUtils listUtils, Continuation<? super ExtractCleanupCoroutineCopy> continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.pageCache = pageCacheManager;
        this.task = listUtils;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtractCleanupCoroutineCopy(this.pageCache, this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A fresh instance is built for every invocation, then run with Unit as its input result.
        return ((ExtractCleanupCoroutineCopy) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
