package collage.module.puzzle.feature.store.download;

import android.content.Context;

import java.io.File;

import app.adapter.list.bind.download.loader.Downloader;
import app.task.core.DownloadTask;
import collage.module.puzzle.feature.store.listener.DownloadListener;

// Downloads a store material into the app's files (folder dir) through the app's downloader, telling the listener
// on the main thread; a failed download leaves no file.
public class MaterialDownloader {
    public void download(Context context, StoreMaterial material, String dir, DownloadListener listener) {
        String url = material.getUrl();
        String path = new File(new File(context.getFilesDir(), dir), String.valueOf(url.hashCode())).getPath();
        new Downloader(context).open(path, url, 0, new app.adapter.list.bind.download.loader.DownloadListener() {
            @Override
            public void onStart(DownloadTask task) {
                listener.onStarted(task);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onError(DownloadTask task) {
                new File(task.getTargetFilePath()).delete();
                listener.onFailed(task);
            }

            @Override
            public void onComplete(DownloadTask task) {
                listener.onCompleted(task);
            }
        });
    }
}
