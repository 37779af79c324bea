package app.internal.callback.util.model;

import app.core.common.support.net.download.DownloadListenerDefaults;
import app.task.common.Callback2;

public final class BitmapTransitionView {
    private BitmapTransitionView() {
    }

    // What a download tells its listener: started (enabled), progress in percent, completed
    // (download) or failed (flagged). Each does nothing unless the listener says otherwise.
    public interface RendererBean {
        default void enabled(Callback2 task) {
            DownloadListenerDefaults.onStarted(this, task);
        }

        default void onProgress(int percent) {
            DownloadListenerDefaults.onProgress(this, percent);
        }

        default void download(Callback2 task) {
            DownloadListenerDefaults.onCompleted(this, task);
        }

        default void flagged(Callback2 task) {
            DownloadListenerDefaults.onFailed(this, task);
        }
    }
}
