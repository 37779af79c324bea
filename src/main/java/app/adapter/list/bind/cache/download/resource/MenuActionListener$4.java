/*
 * Forwards Downloader progress and result events for a resource-pack download to a
 * ResourcePackCallback that may be null, so every forward is null-checked. Failures and errors
 * clear the item's key in the shared codes array before forwarding. A successful download keeps
 * the key and hands the archive to extraction, and the extraction callback clears the key
 * afterwards.
 */
package app.adapter.list.bind.cache.download.resource;

import app.adapter.list.bind.net.loader.DownloadCallback;
import app.task.core.DownloadTask;

public final class MenuActionListener$4 implements DownloadCallback {
    public final ResourcePackCallback continuation;

    public MenuActionListener$4(ResourcePackCallback continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onProgress(int progress) {
        // Clamps progress to 0..100 before forwarding, so -5 reports 0, 150 reports 100 and 42
        // passes through unchanged.
        if (progress < 0) {
            DownloadCallback callback = this.continuation;
            if (callback != null) {
                callback.onProgress(0);
            }
        } else if (progress > 100) {
            DownloadCallback callback = this.continuation;
            if (callback != null) {
                callback.onProgress(100);
            }
        } else {
            DownloadCallback callback = this.continuation;
            if (callback != null) {
                callback.onProgress(progress);
            }
        }
    }

    @Override
    public void onFailed(DownloadTask task) {
        // With no listener, both the cleanup and the failure report are skipped.
        ResourcePackCallback listener = this.continuation;
        app.adapter.list.bind.cache.model.image.StringDecoder decoder;
        if (listener == null) {
            decoder = null;
        } else {
            decoder = listener.getDecoder();
        }
        if (decoder != null) {
            int id = decoder.cachePath();
            MenuActionListener.getKeyPrefix().remove(id);
        }

        ResourcePackCallback failedListener = this.continuation;
        if (failedListener != null) {
            failedListener.onFailed(task);
        }
    }

    @Override
    public void onSucceed(DownloadTask task) {
        String targetFilePath = task.getTargetFilePath();
        // Progress is set to 100 before success is reported, so listeners see a complete bar even
        // if the downloader's last value was lower.
        DownloadCallback callback = this.continuation;
        if (callback != null) {
            callback.onProgress(100);
        }

        ResourcePackCallback listener = this.continuation;
        if (listener != null) {
            listener.onSucceed(task);
        }

        ResourcePackCallback extractListener = this.continuation;
        if (extractListener != null) {
            // Mask 4 makes extractWithDefaults pass true as the extraction flag, whatever false is
            // given here.
            MenuActionListener.extractWithDefaults(MenuActionListener.INSTANCE, targetFilePath,
                    extractListener, false, 4, null);
        }
    }

    @Override
    public void onError(DownloadTask task) {
        ResourcePackCallback listener = this.continuation;
        if (listener != null && listener.getDecoder() != null) {
            MenuActionListener.getKeyPrefix().remove(listener.getDecoder().cachePath());
        }

        DownloadCallback callback = this.continuation;
        if (callback != null) {
            callback.onError(task);
        }
    }
}
