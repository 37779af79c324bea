package app.adapter.list.bind.net.loader;

import app.task.core.DownloadTask;

// What a download reports: progress in percent, then success, an answer that is not a file, or an error.
public interface DownloadCallback {
    void onProgress(int progress);

    void onSucceed(DownloadTask task);

    void onFailed(DownloadTask task);

    void onError(DownloadTask task);
}
