package collage.module.puzzle.feature.store.listener;

import app.task.core.DownloadTask;

public interface DownloadListener {
    void onStarted(DownloadTask task);

    void onProgress(int percent);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task);
}
