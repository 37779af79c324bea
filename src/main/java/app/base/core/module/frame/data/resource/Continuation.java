package app.base.core.module.frame.data.resource;

import java.io.File;

import app.adapter.list.bind.cache.model.image.StringDecoder;
import app.task.core.DownloadTask;
import weltera.BitmapChangeListener;

// What the frame picker hears of one frame's pack download (the resource-pack downloader's
// Continuation under the picker's names): progress, the pack's two unpacked files, or failure.
public abstract class Continuation implements app.adapter.list.bind.cache.download.resource.ResourcePackCallback {
    public final BitmapChangeListener frame;
    public long lastCleanTime;
    public String name;

    public Continuation(BitmapChangeListener frame) {
        this.frame = frame;
    }

    public final BitmapChangeListener getFrame() {
        return frame;
    }

    public final void lastCleanTime(long time) {
        this.lastCleanTime = time;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public abstract void onSuccess(File jsonFile, File zipFile);

    public abstract void onCancel();

    public abstract void onComplete(DownloadTask task);

    @Override
    public void onError(DownloadTask task) {
    }

    @Override
    public StringDecoder getDecoder() {
        return frame == null ? null : frame.item;
    }

    @Override
    public void cachePath(StringDecoder decoder) {
    }

    @Override
    public void download(File first, File second) {
        onSuccess(first, second);
    }

    @Override
    public void keys() {
        onCancel();
    }

    @Override
    public void onSucceed(DownloadTask task) {
        onComplete(task);
    }

    @Override
    public void onFailed(DownloadTask task) {
        onError(task);
    }
}
