package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.runner.DownloadTaskRunner;

// Stand-in for the ByteDance downloader's engine contract: run a task, tell whether one runs, give its runner, keep a record in
// step with its runner, let a finished runner go, pause one.
public interface DownloadEngine {
    void download(DownloadTask task);

    boolean isDownloading(int downloadId);

    void notifyTaskUpdate(int downloadId);

    void onRunnableFinished(DownloadTaskRunner runner);

    void pause(int downloadId);

    DownloadTaskRunner getInfo(int downloadId);
}
