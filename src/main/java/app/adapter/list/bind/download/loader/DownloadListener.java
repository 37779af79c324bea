package app.adapter.list.bind.download.loader;

import app.task.core.DownloadTask;

// A download's steps: its start, progress in percent, and its end with the file or an error.
public interface DownloadListener {
    void onStart(DownloadTask status);

    void onProgress(int progress);

    void onError(DownloadTask status);

    void onComplete(DownloadTask status);
}
