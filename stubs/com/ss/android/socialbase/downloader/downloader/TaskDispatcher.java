package com.ss.android.socialbase.downloader.downloader;

import android.os.Handler;

import com.ss.android.socialbase.downloader.depend.DownloadCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

// Stand-in for the ByteDance downloader's status dispatcher (its core is not served here): a
// runner reports each step of a download here; the record gets the new state and progress, is
// kept in the store and reported to the monitor. A finished download's temp file is moved into
// place. No host status listeners are given here, so the handler runs nothing.
public class TaskDispatcher {
    private final DownloadTask task;
    private final DownloadInfo info;
    private final Handler handler;

    public TaskDispatcher(DownloadTask task, Handler handler) {
        this.task = task;
        this.info = task == null ? null : task.getDownloadInfo();
        this.handler = handler;
    }

    private void update(int status, BaseException exception) {
        if (info == null) {
            return;
        }
        info.setStatus(status);
        if (exception != null) {
            info.setFailedException(exception);
        }
        DownloadConnectionFactory.getDownloadCache().updateDownloadInfo(info);
        DownloadMonitor.reportDownloadStatus(task, exception, status);
    }

    public void onPrepare() {
        update(1, null);
    }

    public void onStart() {
        update(2, null);
    }

    public void onIntercepted() {
        update(-4, null);
    }

    public void onFirstConnectionSuccess(long totalBytes, String eTag, String fileName) {
        info.setTotalBytes(totalBytes);
        info.setChunked(totalBytes < 0);
        info.seteTag(eTag);
        update(3, null);
    }

    public boolean onProgress(long increment) {
        info.increaseCurBytes(increment);
        if (info.getStatus() != 4) {
            update(4, null);
        }
        return true;
    }

    public void onRetry(BaseException exception, boolean delayed) {
        update(5, exception);
    }

    public void onChunkRetry(DownloadSegment chunk, BaseException exception, boolean delayed) {
        onRetry(exception, delayed);
    }

    public void onWaitingHandler() {
        DownloadConnectionFactory.getDownloadCache().updateDownloadInfo(info);
    }

    // A failed app package download is handed to the network retry manager.
    public void onError(BaseException exception) {
        update(-1, exception);
        NetworkRetryManager.getInstance().onTaskAdded(info);
    }

    public void onPause() {
        update(-2, null);
    }

    public void onCancel() {
        update(-4, null);
        DownloadUtils.cleanupFiles(info, false);
    }

    public void onFileExists() throws BaseException {
        info.setCurBytes(info.getTotalBytes());
        update(-3, null);
    }

    public void onFileExistsAt(String path) throws BaseException {
        onFileExists();
    }

    // Moves the temp file into place; the download is done once it is there.
    public void onCompleted() throws BaseException {
        final BaseException[] failure = new BaseException[1];
        DownloadUtils.finishDownload(info, task.getMonitorDepend(), new DownloadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(BaseException exception) {
                failure[0] = exception;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        update(-3, null);
    }
}
