/*
 * Relays download events from a Downloader to whichever listener the owning WatermarkLayer holds
 * at that moment, and reports each outcome with its elapsed time through
 * WatermarkDownloadReporter. onStart stores the start time that onError and onComplete subtract
 * from the current time. A finished download is recorded in StatusManager as a DownloadRecord and
 * read by Toaster.readLocal in the background. The listener then gets progress 100 followed by
 * onComplete. For type 1100000 those steps wait until FileStore.process has run in the background
 * and the resulting file is confirmed to exist; if it does not exist, the result goes through
 * onError.
 */
package app.adapter.list.bind.download.watermark;

import android.content.Context;

import bolts.Task;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.download.DownloadRecord;
import app.adapter.list.bind.download.Layer.bean.WatermarkResource;
import app.adapter.list.bind.download.Layer.tools.WatermarkDownloadReporter;
import app.adapter.list.bind.download.Layer.tools.FileStore;
import app.adapter.list.bind.download.Layer.tools.Toaster;
import app.adapter.list.bind.download.loader.DownloadListener;
import app.task.core.DownloadTask;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import BaseRouter.record.list.StatusManager;

public final class WatermarkCallback implements DownloadListener {
    public final WatermarkResource $bean;
    public final Context $context;
    public final String $prefix;
    /**
     * Zero until onStart runs, and read by the completion lambda through getStartTime.
     */
    public long startTime;
    /**
     * The listener is fetched from this layer on every event rather than kept here, so
     * clearListener or a later show call on the same layer changes where a running download's
     * events go.
     */
    public final WatermarkLayer this$0;

    public WatermarkCallback(WatermarkLayer watermarkLayer, WatermarkResource bean, Context context, String str) {
        this.this$0 = watermarkLayer;
        this.$bean = bean;
        this.$context = context;
        this.$prefix = str;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public void onStart(DownloadTask status) {
        // Forwards first and records the time afterwards, so the listener's own onStart work is
        // counted in the reported duration.
        DownloadListener listener = this.this$0.getListener();
        if (listener != null) {
            listener.onStart(status);
        }
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onProgress(int i) {
        // Clamps progress to 0..100 before forwarding: -5 becomes 0, 130 becomes 100 and 42 passes
        // unchanged. Nothing is sent when no listener is set.
        if (i < 0) {
            DownloadListener listener = this.this$0.getListener();
            if (listener == null) {
                return;
            }
            listener.onProgress(0);
            return;
        }
        if (i > 100) {
            DownloadListener listener2 = this.this$0.getListener();
            if (listener2 == null) {
                return;
            }
            listener2.onProgress(100);
            return;
        }
        DownloadListener listener3 = this.this$0.getListener();
        if (listener3 == null) {
            return;
        }
        listener3.onProgress(i);
    }

    @Override
    public void onError(DownloadTask status) {
        // Reports the failure with milliseconds since onStart and the bean's error code, then
        // forwards the same status.
        WatermarkDownloadReporter.INSTANCE.onFinish(this.$context, this.$bean.getType(), this.$bean.getUrl(), System.currentTimeMillis() - this.startTime, StringDecoder.decode("BBhL"), this.$prefix, String.valueOf(this.$bean.getErrorCode()));
        DownloadListener listener = this.this$0.getListener();
        if (listener == null) {
            return;
        }
        listener.onError(status);
    }

    @Override
    public void onComplete(final DownloadTask status) {
        // Holds the target path so the background lambdas and the UI-thread continuation read the
        // same value.
        final ObjectRef objectRef = new ObjectRef();
        objectRef.element = status.getTargetFilePath();
        if (this.$bean.getType() == 1100000) {
            // Files of this type are processed first and only reported once the result exists
            Task.callInBackground(() -> onComplete$lambda$0(objectRef))
                    .continueWith(task -> onComplete$lambda$1(objectRef, this.$context, this.$bean, this, this.$prefix, this.this$0, status, task), Task.UI_THREAD_EXECUTOR);
        } else {
            // The readLocal call is queued but not awaited; the report, status record and listener
            // calls below run at once on the calling thread.
            Task.callInBackground(() -> onComplete$lambda$4(this.$context, objectRef, this.$bean));
            WatermarkDownloadReporter.INSTANCE.onFinish(this.$context, this.$bean.getType(), this.$bean.getUrl(), System.currentTimeMillis() - this.startTime, StringDecoder.decode("U1oJ"), this.$prefix, String.valueOf(this.$bean.getErrorCode()));
            // The status is recorded before the listener hears of completion, so a listener
            // reacting to onComplete can already find the record.
            StatusManager.getInstance().setStatus(new DownloadRecord(this.$bean.getType(), this.$bean.getSize(), this.$bean.getUrl(), (String) objectRef.element));
            DownloadListener listener = this.this$0.getListener();
            if (listener != null) {
                // Progress 100 is sent explicitly because the downloader's last onProgress value
                // may be below 100.
                listener.onProgress(100);
            }
            DownloadListener listener2 = this.this$0.getListener();
            if (listener2 == null) {
                return;
            }
            listener2.onComplete(status);
        }
    }

    /**
     * Runs on a background thread. continueWith then runs lambda$1 on the UI thread whether this
     * step succeeds or throws, so the file-existence check decides the result.
     */
    public static final Unit onComplete$lambda$0(ObjectRef filePath) {
        FileStore.INSTANCE.process((String) filePath.element);
        return Unit.INSTANCE;
    }

    public static final Unit onComplete$lambda$1(ObjectRef filePath, Context context, WatermarkResource bean, WatermarkCallback this$0, String prefix, WatermarkLayer this$1, DownloadTask status, Task task) {
        Unit result;
        // Resolves the stored path through FileStore.getFile to an absolute path before checking
        // that it exists.
        String absolutePath = FileStore.INSTANCE.getFile((String) filePath.element).getAbsolutePath();
        if (FileStore.INSTANCE.exists(absolutePath)) {
            Task.callInBackground(() -> onComplete$lambda$1$lambda$6(context, filePath, bean));
            // Elapsed time is measured here, so it includes the background processing as well as
            // the download.
            WatermarkDownloadReporter.INSTANCE.onFinish(context, bean.getType(), bean.getUrl(), System.currentTimeMillis() - this$0.getStartTime(), StringDecoder.decode("U1oJ"), prefix, String.valueOf(bean.getErrorCode()));
            StatusManager.getInstance().setStatus(new DownloadRecord(bean.getType(), bean.getSize(), bean.getUrl(), (String) filePath.element));
            DownloadListener listener2 = this$1.getListener();
            if (listener2 != null) {
                listener2.onProgress(100);
            }
            DownloadListener listener3 = this$1.getListener();
            if (listener3 == null) {
                // The continuation task's value is null when no listener is set and Unit
                // otherwise; no caller shown reads it.
                result = null;
            } else {
                listener3.onComplete(status);
                result = Unit.INSTANCE;
            }
            return result;
        }
        // A missing processed file is reported and forwarded exactly like a failed download.
        this$0.onError(status);
        return Unit.INSTANCE;
    }

    public static final Unit onComplete$lambda$1$lambda$6(Context context, ObjectRef filePath, WatermarkResource bean) {
        Toaster.INSTANCE.readLocal(context, (String) filePath.element, bean);
        return Unit.INSTANCE;
    }

    /**
     * Same body as lambda$1$lambda$6; it serves the branch whose files need no processing.
     */
    public static final Unit onComplete$lambda$4(Context context, ObjectRef filePath, WatermarkResource bean) {
        Toaster.INSTANCE.readLocal(context, (String) filePath.element, bean);
        return Unit.INSTANCE;
    }
}
