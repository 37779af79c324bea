package com.ss.android.socialbase.downloader.impls;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.runner.DownloadTaskRunner;

import java.util.List;

// Stand-in for the ByteDance downloader's engine base (its core is not served here): a task
// handed to the engine is marked as preparing, kept in the download store and given to the
// task store, which runs it; runners that end are let go.
public abstract class AbstractTaskStore implements DownloadEngine {
    public final Handler callback = new Handler(Looper.getMainLooper());

    public abstract boolean isTaskActive(int taskId);

    public abstract void removeInfo(int taskId);

    public abstract DownloadTaskRunner getInfo(int taskId);

    public abstract void saveInfo(DownloadTaskRunner runner);

    public abstract void addTask(int taskId, DownloadTask task);

    public abstract List<Integer> getTaskIds();

    public abstract void setTaskProgress(int taskId, long progress);

    public DownloadInfo queryInfo(int taskId) {
        return DownloadConnectionFactory.getDownloadCache().getDownloadInfo(taskId);
    }

    @Override
    public synchronized void download(DownloadTask task) {
        DownloadInfo info = task == null ? null : task.getDownloadInfo();
        if (info == null || isTaskActive(info.getId())) {
            return;
        }
        info.setStatus(1);
        DownloadConnectionFactory.getDownloadCache().updateDownloadInfo(info);
        addTask(info.getId(), task);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return isTaskActive(downloadId);
    }

    @Override
    public void notifyTaskUpdate(int downloadId) {
        DownloadInfo info = queryInfo(downloadId);
        if (info != null) {
            DownloadConnectionFactory.getDownloadCache().updateDownloadInfo(info);
        }
    }

    @Override
    public void onRunnableFinished(DownloadTaskRunner runner) {
        removeInfo(runner.getDownloadId());
    }

    @Override
    public void pause(int downloadId) {
        DownloadTaskRunner runner = getInfo(downloadId);
        if (runner != null) {
            runner.pause();
        }
    }
}
