/*
 * A coroutine body that unpacks the 7z archive at the cache entry's path into a folder beside it,
 * named by the entry's key. Z7Extractor reports extraction events to an ExtractCallbackListener
 * that holds both the cache manager and the cache entry. If extraction throws, the failure is not
 * rethrown: instead a cleanup coroutine for the same entry is launched through the manager, and
 * the body still returns Unit. Each invoke call builds a fresh instance via create, carrying over
 * the two captured objects.
 */
package app.archive.extract;

import app.extract.ListUtils;
import app.reader.BitmapTransitionView;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;

import app.adapter.list.bind.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ExtractArchiveContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The cache entry supplying the archive path and the key used as the output folder name.
     */
    public final ListUtils $cache;
    public final BitmapTransitionView $cacheManager;
    public int URL_FORMAT;

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.URL_FORMAT == 0) {
            ResultKt.throwOnFailure($result);
            try {
                // Example: path "/data/cache/book.7z" gives parent "/data/cache", cacheDir
                // "/data/cache/", and output "/data/cache/" followed by the key.
                String parent = new File(this.$cache.getPath()).getParent();
                String cacheDir = parent == null ? null : Intrinsics.stringPlus(parent, File.separator);
                Z7Extractor.extract7z(this.$cache.getPath(), Intrinsics.stringPlus(cacheDir, this.$cache.getKey()), new ExtractCallbackListener(this.$cacheManager, this.$cache), false, true);
            } catch (Exception e) {
                // Catching here keeps an extraction error from cancelling the calling scope and
                // hands the cleanup of this entry to a separate job.
                BitmapTransitionView.startJob(this.$cacheManager, new ExtractCleanupCoroutine(this.$cacheManager, this.$cache, null));
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.INSTANCE(""));
    }

    public ExtractArchiveContinuation(ListUtils cache, BitmapTransitionView cacheManager, Continuation<? super ExtractArchiveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$cache = cache;
        this.$cacheManager = cacheManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The captured entry and manager are copied into the new instance, so each run works on
        // the same objects.
        return (Continuation<Unit>) (Continuation) new ExtractArchiveContinuation(this.$cache, this.$cacheManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ExtractArchiveContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
