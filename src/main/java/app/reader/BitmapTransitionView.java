/*
 * Loads reader pages for a view, using files already on disk and downloading only what is missing.
 * setPage checks a page's stored paths and then does one of these: reports the page loaded, asks
 * the view to retry, warns that unpacking is unfinished, hands the page to scheduleDownload, or
 * starts a network download through downloadFile. Downloads in flight are tracked in the pages
 * array under the hash of each page key. A finished download routes the page back into
 * scheduleDownload, and the save tasks in startDownload drop the entry and notify the view.
 * loadPages fetches a map of page lists on the IO dispatcher and turns the first non-empty list
 * into pages via buildPage. Every view notification goes through getCallback and is skipped when
 * the current view is not a PageView.
 */
package app.reader;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.common.mvp.contract.BaseView;
import app.core.common.mvp.contract.BasePresenter;
import app.core.common.mvp.contract.support.CoroutinePresenter;
import app.adapter.list.bind.StringDecoder;
import app.core.common.support.data.model.archive.ArchiveSession;
import app.core.common.support.data.model.archive.PageData;
import app.core.common.support.net.download.DownloadClient;
import app.core.common.support.net.download.DownloadListenerDefaults;
import app.task.common.Callback2;
import app.archive.extract.AbstractCacheBase;
import app.archive.extract.ArchiveMapContinuation;
import app.archive.extract.ExtractArchiveContinuation;
import app.extract.AssetUpdater;
import app.extract.ListUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.AppContextHolder;

/**
 * 页面加载管理器
 * 核心逻辑：本地优先 - 每页检查本地，存在直接使用，不存在则下载
 */
public final class BitmapTransitionView extends CoroutinePresenter implements BasePresenter {
    /**
     * In-flight downloads keyed by page.getKey().hashCode(). downloadFile adds an entry, and an
     * entry is removed on download failure, on an exception while starting, or when a save task in
     * startDownload runs. Two keys with the same hash share one slot, so the second is treated as
     * already running.
     */
    public final SparseArray<ListUtils> pages = new SparseArray<>();
    /**
     * The page most recently passed to setPage. SavedTask compares its key with the saved page's
     * key to decide whether to send onLoaded.
     */
    public ListUtils page;

    /**
     * Picks exactly one outcome from the page's fields and the files on disk, checked in order.
     * With no context, nothing happens. If the path exists but its marker is missing, an unpacking
     * toast is shown. If both the extract path and file path exist, the result is onRetry or
     * onLoaded. Any other existing path goes to scheduleDownload. A missing or empty path goes to
     * downloadFile.
     */
    public void setPage(ListUtils page) {
        this.page = page;
        BaseView view = getCallback();
        PageView callback = null;
        Context ctx;
        if (view == null) {
            ctx = null;
        } else {
            ctx = view.getContext();
        }
        // Without a context there is nothing to build the toast string from or to give
        // DownloadClient, so the page is stored but no work starts.
        if (ctx == null) return;

        CharSequence path = page.getPath();
        // The ternary yields 0 only for a non-null, non-empty path. So this branch needs a
        // non-empty path that also exists on disk, and anything else falls through to
        // downloadFile.
        if ((path != null && path.length() != 0 ? 0 : 1) == 0 && new File(page.getPath()).exists()) {
            String parent = new File(page.getPath()).getParent();
            // The marker directory is the parent folder plus a separator plus the page key. For
            // example, parent /cache/a and key p1 give /cache/a/p1, and the marker file is looked
            // up inside it.
            String dir = Intrinsics.stringPlus(parent == null ? null : Intrinsics.stringPlus(parent, File.separator),
                    page.getKey());
            File unZipSign = new File(dir, StringDecoder.download(""));
            // Unpacking counts as unfinished only when the parent is non-empty and exists but the
            // marker file does not. Comparing against Boolean.TRUE with areEqual makes a null
            // parent fail the test instead of throwing.
            if (Intrinsics.areEqual(parent == null ? null : Boolean.valueOf(parent.length() > 0), Boolean.TRUE)
                    && new File(parent).exists() && !unZipSign.exists()) {

                // 文件未解压完成，提示解压中
                BaseView current = getCallback();
                if (current instanceof PageView) {
                    callback = (PageView) current;
                }
                if (callback != null) {
                    callback.showToast(ctx.getString(com.nornevio.llmbzly.R.string.a65));
                }
                return;
            }

            CharSequence extractPath = page.getExtractPath();
            // The on-disk copy is checked only when both extractPath and filePath are non-empty.
            // Otherwise control drops to the block below, which goes straight to scheduleDownload.
            if ((extractPath != null && extractPath.length() != 0 ? 0 : 1) == 0) {
                CharSequence filePath = page.filePath;
                if ((filePath != null && filePath.length() != 0 ? 0 : 1) == 0) {
                    // 验证本地文件是否存在
                    if (new File(page.getExtractPath()).exists() && new File(page.filePath).exists()) {
                        // Both files are present here. A retryCount below 1 (zero or negative)
                        // sends onRetry instead of onLoaded, and a count of 1 or more lets the
                        // page show.
                        if (page.retryCount < 1) {
                            BaseView current = getCallback();
                            if (current instanceof PageView) {
                                callback = (PageView) current;
                            }
                            if (callback != null) {
                                callback.onRetry();
                            }
                            return;
                        }
                        // 文件存在且完整，通知视图更新
                        BaseView current = getCallback();
                        if (current instanceof PageView) {
                            callback = (PageView) current;
                        }
                        if (callback != null) {
                            callback.onLoaded(page);
                        }
                        return;
                    }
                    // At least one of the two files is missing, so progress is shown at 0 and the
                    // page is handed to scheduleDownload.
                    BaseView current = getCallback();
                    if (current instanceof PageView) {
                        callback = (PageView) current;
                    }
                    if (callback != null) {
                        callback.onProgressUpdate(page, 0);
                    }
                    scheduleDownload(page);
                    return;
                }
            }
            // Reached when extractPath or filePath is empty while the downloaded path still
            // exists. The page is reported at 0 percent and passed to scheduleDownload.
            BaseView current = getCallback();
            if (current instanceof PageView) {
                callback = (PageView) current;
            }
            if (callback != null) {
                callback.onProgressUpdate(page, 0);
            }
            scheduleDownload(page);
            return;
        }
        // 本地文件不存在，下载
        downloadFile(ctx, page);
    }

    /**
     * Starts at most one network download per key hash, saving it under the page key as the file
     * name. The listener keeps the view informed. On a non-empty target path it stores that path
     * on the page and passes the page to scheduleDownload.
     */
    public final void downloadFile(Context ctx, ListUtils page) {
        try {
            if (pages.get(page.getKey().hashCode()) != null) {
                // 任务已存在，直接忽略
                return;
            }
            String imageUrl = page.url;
            if (StringsKt.isBlank(imageUrl)) {
                // URL无效，直接忽略
                return;
            }
            // The page is registered before the transfer starts, so a second call for the same key
            // during the download returns early. The listener's failure callback and the catch
            // block below both remove it again.
            pages.put(page.getKey().hashCode(), page);
            // Any file already at the key path is deleted before the transfer begins. The boolean
            // result of delete is not checked.
            File filePath = new File(page.getKey());
            if (filePath.exists()) {
                filePath.delete();
            }
            // 开启下载任务
            DownloadClient downloadDownloader = new DownloadClient(ctx);
            // The key is passed as the download's file name. 1640000 is the same value
            // resolveCachePath passes to DownloadClient.cacheDir.
            downloadDownloader.download(imageUrl, page.getKey(), 1640000, new AbstractCacheBase(page) {
                @Override
                public void onProgress(int percent) {
                    DownloadListenerDefaults.onProgress(this, percent);
                    // Percent is clamped to 0..99, so -3 becomes 0 and 100 becomes 99. This
                    // callback therefore never reports a finished page.
                    if (percent < 0) {
                        percent = 0;
                    } else if (percent >= 100) {
                        percent = 99;
                    }
                    BaseView view = BitmapTransitionView.this.getCallback();
                    PageView callback;
                    if (view instanceof PageView) {
                        callback = (PageView) view;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        // The page sent to the view is looked up in pages by its key hash, not
                        // taken directly from the listener.
                        callback.onProgressUpdate((ListUtils) BitmapTransitionView.getPages(BitmapTransitionView.this)
                                .get(getPage().getKey().hashCode()), percent);
                    }
                }

                // Failure callback. The view gets onFailed with the tracked page first, and only
                // then is the entry removed. That order keeps the lookup non-null and frees the
                // key for a later setPage.
                @Override
                public void flagged(Callback2 task) {
                    DownloadListenerDefaults.onFailed(this, task);
                    BaseView view = BitmapTransitionView.this.getCallback();
                    PageView callback;
                    if (view instanceof PageView) {
                        callback = (PageView) view;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        callback.onFailed((ListUtils) BitmapTransitionView.getPages(BitmapTransitionView.this)
                                .get(getPage().getKey().hashCode()));
                    }
                    BitmapTransitionView.getPages(BitmapTransitionView.this).remove(page.getKey().hashCode());
                }

                // Completion callback. A null task or an empty or missing target path is handled
                // exactly like a failure, by calling flagged.
                @Override
                public void download(Callback2 task) {
                    DownloadListenerDefaults.onCompleted(this, task);
                    // 下载完成，记录文件路径
                    String targetFilePath;
                    if (task == null) {
                        targetFilePath = null;
                    } else {
                        targetFilePath = task.getTargetFilePath();
                    }
                    if ((targetFilePath != null && targetFilePath.length() != 0 ? 0 : 1) != 0) {
                        flagged(task);
                    } else {
                        // The downloaded file path becomes the page path. The pages entry is not
                        // removed here, so further downloadFile calls for this key still return
                        // early.
                        getPage().setPath(targetFilePath);
                        BitmapTransitionView.queueDownload(BitmapTransitionView.this, getPage());
                    }
                }

                // Start callback. The view is told the page is at 0 percent.
                @Override
                public void enabled(Callback2 task) {
                    DownloadListenerDefaults.onStarted(this, task);
                    BaseView view = BitmapTransitionView.this.getCallback();
                    PageView callback;
                    if (view instanceof PageView) {
                        callback = (PageView) view;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        callback.onProgressUpdate(getPage(), 0);
                    }
                }
            });
        } catch (Exception e) {
            // If building or starting the download throws, the entry is dropped so later calls for
            // this key are not blocked.
            pages.remove(page.getKey().hashCode());
        }
    }

    /**
     * Runs an ExtractArchiveContinuation for this page and this presenter through launchTask. Both
     * setPage and the download completion send pages here.
     */
    public final void scheduleDownload(ListUtils page) {
        launchTask(new ExtractArchiveContinuation(page, this, null));
    }

    /**
     * Saves the page synchronously, then launches a job to report the result. On success the view
     * gets onSaved, plus onLoaded if this is still the current page. If savePage throws, the view
     * gets onFailed. In both cases the page's entry leaves pages.
     */
    public final void startDownload(ListUtils page) {
        try {
            savePage(page);
            final class SavedTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // The task body has no suspension points, so only state 0 is valid, and any
                    // other state is rejected with an exception.
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.download(""));
                    }
                    ResultKt.throwOnFailure(result);
                    BitmapTransitionView.getPages(BitmapTransitionView.this).remove(page.getKey().hashCode());
                    BaseView view = BitmapTransitionView.this.getCallback();
                    PageView loadedCallback = null;
                    PageView callback;
                    if (view instanceof PageView) {
                        callback = (PageView) view;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        callback.onSaved(page);
                    }
                    // 当前显示的页面即为该页时通知加载完成
                    ListUtils current = BitmapTransitionView.getPage(BitmapTransitionView.this);
                    // Keys are compared with areEqual, which accepts nulls, so with no current
                    // page onLoaded is not sent. For example, saving key p2 while p1 is shown
                    // sends onSaved only.
                    if (Intrinsics.areEqual(current == null ? null : current.getKey(), page.getKey())) {
                        BaseView currentView = BitmapTransitionView.this.getCallback();
                        if (currentView instanceof PageView) {
                            loadedCallback = (PageView) currentView;
                        }
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(page);
                        }
                    }
                    return Unit.INSTANCE;
                }

                public SavedTask(Continuation<? super SavedTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new SavedTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((SavedTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            launchJob(new SavedTask(null));
        } catch (Exception e) {
            // Same shape as SavedTask, but reports onFailed. It is launched only when savePage
            // throws.
            final class SaveFailedTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.download(""));
                    }
                    ResultKt.throwOnFailure(result);
                    BitmapTransitionView.getPages(BitmapTransitionView.this).remove(page.getKey().hashCode());
                    BaseView view = BitmapTransitionView.this.getCallback();
                    PageView callback;
                    if (view instanceof PageView) {
                        callback = (PageView) view;
                    } else {
                        callback = null;
                    }
                    if (callback != null) {
                        callback.onFailed(page);
                    }
                    return Unit.INSTANCE;
                }

                public SaveFailedTask(Continuation<? super SaveFailedTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new SaveFailedTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((SaveFailedTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            launchJob(new SaveFailedTask(null));
        }
    }

    /**
     * Hands the page and its key to AssetUpdater and returns the same page, so buildPage and
     * startDownload can call it inline. Any exception propagates to the caller.
     */
    public final ListUtils savePage(ListUtils page) {
        // The null in third position paired with mask 4 leaves that parameter at its declared
        // default.
        AssetUpdater.fetch$default(AssetUpdater.INSTANCE, page, page.getKey(), null, 4, null);
        return page;
    }

    /**
     * Shows the loading state and fetches a map of page lists on the IO dispatcher. It then
     * reports the pages built from the first non-empty list. When nothing usable comes back or any
     * step throws, it reports only onLoadComplete. hideLoading always precedes the final callback.
     */
    public void loadPages() {
        final class LoadPagesTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                PageView failedCallback = null;
                done: {
                    failed: {
                        // label records where to resume: 0 is the first run and 1 is the resume
                        // after withContext delivers its map. Any other value is rejected.
                        if (state != 0) {
                            if (state != 1) {
                                throw new IllegalStateException(StringDecoder.download(""));
                            }
                            try {
                                ResultKt.throwOnFailure(obj);
                            } catch (Exception e) {
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(obj);

                            // 显示加载状态
                            BaseView view = BitmapTransitionView.this.getCallback();
                            BaseView loadingView;
                            if (view instanceof PageView) {
                                loadingView = (PageView) view;
                            } else {
                                loadingView = null;
                            }
                            if (loadingView != null) {
                                loadingView.startLoading();
                            }
                            try {
                                CoroutineDispatcher io = Dispatchers.getIO();
                                ArchiveMapContinuation block = new ArchiveMapContinuation(null);
                                // label is set to 1 before the call, so if withContext suspends,
                                // the resumed run skips the loading setup and goes straight to
                                // processing the map.
                                label = 1;
                                obj = BuildersKt.withContext(io, block, this);
                                // A suspended result hands control back. The map later arrives as
                                // obj in state 1, where throwOnFailure turns a failed fetch into
                                // the failure path.
                                if (obj == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                break failed;
                            }
                        }
                        try {
                            // A null or empty map ends loading without any pages.
                            Map result = (Map) obj;
                            // 检查是否返回有效数据
                            if ((result != null && !result.isEmpty() ? 0 : 1) != 0) {
                                // 无有效数据，直接返回
                                BaseView view = BitmapTransitionView.this.getCallback();
                                PageView callback;
                                if (view instanceof PageView) {
                                    callback = (PageView) view;
                                } else {
                                    callback = null;
                                }
                                if (callback != null) {
                                    callback.hideLoading();
                                    callback.onLoadComplete();
                                }
                                return Unit.INSTANCE;
                            }
                            // 处理有返回数据的情况
                            ArrayList pageList = new ArrayList<>();
                            // Keys are visited in the map's own iteration order, and null or empty
                            // lists are skipped. The loop stops after the first non-empty list, so
                            // a map whose keys iterate as a:[], b:[x,y], c:[z] builds pages for x
                            // and y only.
                            for (String path : (Set<String>) result.keySet()) {
                                List pageList2 = (List) result.get(path);
                                if ((pageList2 != null && !pageList2.isEmpty() ? 0 : 1) != 0) {
                                    continue;
                                }
                                BitmapTransitionView self = BitmapTransitionView.this;
                                for (PageData pageData : (List<PageData>) pageList2) {
                                    try {
                                        // A PageData whose page cannot be built, including one
                                        // whose savePage throws, is dropped on its own without
                                        // failing the list.
                                        pageList.add(BitmapTransitionView.createPage(self, pageData));
                                    } catch (Exception ignored) {
                                    }
                                }
                                // 只加载第一个非空列表
                                break;
                            }
                            // 再次检查构建的pageList是否有效
                            if (pageList.isEmpty()) {
                                BaseView view = BitmapTransitionView.this.getCallback();
                                PageView callback;
                                if (view instanceof PageView) {
                                    callback = (PageView) view;
                                } else {
                                    callback = null;
                                }
                                if (callback != null) {
                                    callback.hideLoading();
                                    callback.onLoadComplete();
                                }
                                return Unit.INSTANCE;
                            }
                            // 通知视图加载完成
                            BaseView view = BitmapTransitionView.this.getCallback();
                            PageView callback;
                            if (view instanceof PageView) {
                                callback = (PageView) view;
                            } else {
                                callback = null;
                            }
                            // With no PageView attached, the built pages are discarded and the
                            // task ends. break done skips the failure handler.
                            if (callback == null) {
                                break done;
                            }
                            callback.hideLoading();
                            callback.onPagesLoaded(pageList);
                            break done;
                        } catch (Exception e) {
                            // 落到下方的失败处理
                        }
                    }
                    // Failure handler, reached from a failed fetch or from an exception while
                    // reading the map. It closes the loading state the same way an empty result
                    // does.
                    BaseView view = BitmapTransitionView.this.getCallback();
                    if (view instanceof PageView) {
                        failedCallback = (PageView) view;
                    }
                    if (failedCallback != null) {
                        failedCallback.hideLoading();
                        failedCallback.onLoadComplete();
                    }
                }
                return Unit.INSTANCE;
            }

            public LoadPagesTask(Continuation<? super LoadPagesTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadPagesTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadPagesTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        launchJob(new LoadPagesTask(null));
    }

    /**
     * Turns one PageData into a page whose path points into the download cache via
     * resolveCachePath, and saves it with savePage before returning it.
     */
    public final ListUtils buildPage(PageData pageData) {
        File file = new File(resolveCachePath(pageData.getFilePath()));
        ListUtils page = new ListUtils();
        page.id = pageData.getId();
        page.name = pageData.getName();
        // The raw file path from PageData goes to setPage, while setPath below receives the
        // resolved cache location.
        page.setPage(pageData.getFilePath());
        page.url = pageData.getUrl();
        page.setPath(file.getPath());
        // savePage may throw. The loadPages loop that calls this through createPage catches that
        // and skips the entry.
        savePage(page);
        return page;
    }

    /**
     * Builds cacheDir + separator + path + a fixed suffix from StringDecoder. For example, path
     * ch1/01 gives the cache directory, then /ch1/01, then that suffix.
     */
    public final String resolveCachePath(String path) {
        return DownloadClient.cacheDir(AppContextHolder.getContext(), 1640000) + File.separator + path
                + StringDecoder.download("");
    }

    @Override
    public void release() {
        // The base release runs first, then the shared ArchiveSession is cleared.
        super.release();
        ArchiveSession.INSTANCE.clear();
    }

    /**
     * Returns the current page field so the inner save task can compare keys with it.
     */
    public static final ListUtils getPage(BitmapTransitionView presenter) {
        return presenter.page;
    }

    /**
     * Gives the inner listener and task classes access to the in-flight array.
     */
    public static final SparseArray getPages(BitmapTransitionView presenter) {
        return presenter.pages;
    }

    /**
     * Used by the download completion callback to reach scheduleDownload with the updated page.
     */
    public static final void queueDownload(BitmapTransitionView presenter, ListUtils page) {
        presenter.scheduleDownload(page);
    }

    public static final void startJob(BitmapTransitionView presenter, Function2 block) {
        presenter.launchJob(block);
    }

    public static final void beginDownload(BitmapTransitionView presenter, ListUtils page) {
        presenter.startDownload(page);
    }

    /**
     * Used by loadPages for each PageData. Exceptions from buildPage propagate to that loop's
     * catch.
     */
    public static final ListUtils createPage(BitmapTransitionView presenter, PageData pageData) {
        return presenter.buildPage(pageData);
    }
}
