package app.archive.extract;

import com.hzy.lib7z.IExtractCallback;

import app.archive.callback.ExtractCallbackDefaults;

public final class ExtractCallbackListener implements IExtractCallback {
    public final PageCacheManager pageCache;
    public final ListUtils task;

    public ExtractCallbackListener(PageCacheManager pageCacheManager, ListUtils listUtils) {
        this.pageCache = pageCacheManager;
        this.task = listUtils;
    }

    @Override
    public void onStart() {
        ExtractCallbackDefaults.$default$onStart(this);
    }

    @Override
    public void onGetFileNum(int i) {
        ExtractCallbackDefaults.$default$onGetFileNum(this, i);
    }

    @Override
    public void onProgress(String str, long j) {
        ExtractCallbackDefaults.$default$onProgress(this, str, j);
    }

    @Override
    public void onError(int i, String str) {
        PageCacheManager pageCacheManager = pageCache;
        PageCacheManager.launchJob(pageCacheManager, new ExtractCleanupCoroutine(pageCacheManager, task, null));
    }

    @Override
    public void onSucceed() {
        PageCacheManager.startDownload(pageCache, task);
    }
}
