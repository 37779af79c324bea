package app.core.common.support.net.download;

import app.internal.callback.util.model.BitmapTransitionView;
import app.task.common.Callback2;

// The download listener's default answers: each ignores the event.
public final class DownloadListenerDefaults {
    private DownloadListenerDefaults() {
    }

    public static void onStarted(BitmapTransitionView.RendererBean listener, Callback2 task) {
    }

    public static void onProgress(BitmapTransitionView.RendererBean listener, int percent) {
    }

    public static void onCompleted(BitmapTransitionView.RendererBean listener, Callback2 task) {
    }

    public static void onFailed(BitmapTransitionView.RendererBean listener, Callback2 task) {
    }
}
