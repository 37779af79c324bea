/*
 * Starts downloads and holds the single listener that receives their forwarded events. open and
 * show handle a WatermarkResource through WatermarkCallback. launch and start handle a
 * RendererItem through an inline listener that mirrors that callback but uses Toaster.show and has
 * no processing step. open and launch first ask LoadGuard; when it returns true, nothing is
 * downloaded and the callback is not stored. Because the listener field is shared, a new start or
 * show redirects events from any earlier download on this layer still running.
 */
package app.adapter.list.bind.download.watermark;

import android.content.Context;

import bolts.Task;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.download.DownloadRecord;
import app.adapter.list.bind.download.Layer.bean.WatermarkResource;
import app.adapter.list.bind.download.Layer.item.RendererItem;
import app.adapter.list.bind.download.Layer.tools.WatermarkDownloadReporter;
import app.adapter.list.bind.download.Layer.tools.LoadGuard;
import app.adapter.list.bind.download.Layer.tools.Toaster;
import app.adapter.list.bind.download.loader.DownloadListener;
import app.adapter.list.bind.download.loader.Downloader;
import app.task.core.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import BaseRouter.record.list.StatusManager;

public final class WatermarkLayer {
    /**
     * Null after clearListener or before any start or show; every forward checks for null before
     * calling it.
     */
    public DownloadListener listener;

    public final DownloadListener getListener() {
        return this.listener;
    }

    public final void start(final Context context, final RendererItem bean, final String prefix, DownloadListener callback) {
        // Stored before the download opens so that the first onStart from the Downloader already
        // has somewhere to go.
        this.listener = callback;
        new Downloader(context).open(bean.getPath(), bean.getUrl(), bean.getType(), new DownloadListener() {
            // Per-download start time, unlike the layer-wide listener field.
            public long startTime;

            @Override
            public void onProgress(int i) {
                // Same clamp as WatermarkCallback: -5 becomes 0 and 130 becomes 100.
                if (i < 0) {
                    DownloadListener listener = getListener();
                    if (listener == null) {
                        return;
                    }
                    listener.onProgress(0);
                    return;
                }
                if (i > 100) {
                    DownloadListener listener2 = getListener();
                    if (listener2 == null) {
                        return;
                    }
                    listener2.onProgress(100);
                    return;
                }
                DownloadListener listener3 = getListener();
                if (listener3 == null) {
                    return;
                }
                listener3.onProgress(i);
            }

            // Run on a background thread from onComplete.
            public static final Unit showFile(Context context2, ObjectRef filePath, RendererItem bean2) {
                Toaster.INSTANCE.show(context2, (String) filePath.element, bean2);
                return Unit.INSTANCE;
            }

            @Override
            public void onError(DownloadTask status) {
                // Reports failure with elapsed time and the item's error code, then forwards the
                // status.
                WatermarkDownloadReporter.INSTANCE.onFinish(context, bean.getType(), bean.getUrl(), System.currentTimeMillis() - this.startTime, StringDecoder.decode(""), prefix, String.valueOf(bean.getErrorCode()));
                DownloadListener listener = WatermarkLayer.this.getListener();
                if (listener == null) {
                    return;
                }
                listener.onError(status);
            }

            @Override
            public void onComplete(DownloadTask status) {
                final ObjectRef objectRef = new ObjectRef();
                objectRef.element = status.getTargetFilePath();
                // Toaster.show is queued but not awaited before the report and the listener calls.
                Task.callInBackground(() -> showFile(context, objectRef, bean));
                WatermarkDownloadReporter.INSTANCE.onFinish(context, bean.getType(), bean.getUrl(), System.currentTimeMillis() - this.startTime, StringDecoder.decode(""), prefix, String.valueOf(bean.getErrorCode()));
                // Recorded before the listener is notified, as in WatermarkCallback.
                StatusManager.getInstance().setStatus(new DownloadRecord(bean.getType(), bean.getSize(), bean.getUrl(), (String) objectRef.element));
                DownloadListener listener = WatermarkLayer.this.getListener();
                if (!(listener == null)) {
                    listener.onProgress(100);
                }
                DownloadListener listener2 = WatermarkLayer.this.getListener();
                if (listener2 == null) {
                    return;
                }
                listener2.onComplete(status);
            }

            @Override
            public void onStart(DownloadTask status) {
                DownloadListener listener = WatermarkLayer.this.getListener();
                if (listener != null) {
                    listener.onStart(status);
                }
                this.startTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Running downloads keep delivering events, but they are dropped because every forward finds
     * no listener.
     */
    public final void clearListener() {
        this.listener = null;
    }

    public final void open(Context context, WatermarkResource bean, String prefix, DownloadListener callback) {
        // When the guard returns true this call stops here; the previous listener, if any, stays
        // in place.
        if (LoadGuard.Companion.getInstance().load(context, StringDecoder.decode(""))) {
            return;
        }
        show(context, bean, prefix, callback);
    }

    public final void show(Context context, WatermarkResource bean, String prefix, DownloadListener callback) {
        this.listener = callback;
        // Each call creates a new Downloader and a new WatermarkCallback tied to this layer.
        new Downloader(context).open(bean.getPath(), bean.getUrl(), bean.getType(), new WatermarkCallback(this, bean, context, prefix));
    }

    public final void launch(Context context, RendererItem bean, String prefix, DownloadListener callback) {
        // Same guard as open, applied before the RendererItem path.
        if (LoadGuard.Companion.getInstance().load(context, StringDecoder.decode(""))) {
            return;
        }
        start(context, bean, prefix, callback);
    }
}
