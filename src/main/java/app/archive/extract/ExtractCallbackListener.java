/*
 * Receives the 7z library's extraction events for one task and routes them to the page cache.
 * Start, file-count and progress events go to shared default handlers. An error launches a cleanup
 * coroutine on the page cache, and success hands the task to the cache's download step.
 */
package app.archive.extract;

import app.extract.ListUtils;
import app.reader.BitmapTransitionView;

import com.hzy.lib7z.IExtractCallback;

import app.extract.callback.ExtractCallbackDefaults;

public final class ExtractCallbackListener implements IExtractCallback {
    /**
     * Page cache that owns the coroutine scope and the per-task page entries both outcome paths
     * act on.
     */
    public final BitmapTransitionView pageCache;
    public final ListUtils task;

    public ExtractCallbackListener(BitmapTransitionView pageCacheManager, ListUtils listUtils) {
        this.pageCache = pageCacheManager;
        this.task = listUtils;
    }

    public void onStart() {
        ExtractCallbackDefaults.defaultOnStart(this);
    }

    public void onGetFileNum(int i) {
        ExtractCallbackDefaults.defaultOnGetFileNum(this, i);
    }

    public void onProgress(String str, long j) {
        ExtractCallbackDefaults.defaultOnProgress(this, str, j);
    }

    @Override
    public void onError(int i, String str) {
        BitmapTransitionView pageCacheManager = pageCache;
        // A null continuation is passed because the job runner later calls create, which builds a
        // fresh instance bound to its own continuation.
        BitmapTransitionView.startJob(pageCacheManager, new ExtractCleanupCoroutine(pageCacheManager, task, null));
    }

    @Override
    public void onSucceed() {
        BitmapTransitionView.beginDownload(pageCache, task);
    }
}
