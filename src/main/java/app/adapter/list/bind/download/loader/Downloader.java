package app.adapter.list.bind.download.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.adapter.list.bind.net.loader.DownloadCallback;
import app.task.core.DownloadTask;

// Downloads an address into a file through the app's downloader, telling the listener each step
// on the main thread.
public final class Downloader {
    public final Context context;
    public final Handler main = new Handler(Looper.getMainLooper());

    public Downloader(Context context) {
        this.context = context;
    }

    public void open(String path, String url, int type, DownloadListener listener) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        listener.onStart(new DownloadTask(url, path));
        new app.adapter.list.bind.net.loader.Downloader(context).save(url, path, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                main.post(() -> listener.onProgress(progress));
            }

            @Override
            public void onSucceed(DownloadTask task) {
                main.post(() -> listener.onComplete(task));
            }

            @Override
            public void onFailed(DownloadTask task) {
                main.post(() -> listener.onError(task));
            }

            @Override
            public void onError(DownloadTask task) {
                main.post(() -> listener.onError(task));
            }
        });
    }
}
