package collage.module.puzzle.feature.store.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import collage.module.puzzle.feature.store.listener.DownloadListener;
import collage.net.download.DownloadTask;

// Downloads a store material into the app's files (folder dir), telling the listener on the main thread.
public class MaterialDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(Context context, EditRendererBean material, String dir, DownloadListener listener) {
        String url = material.getUrl();
        File folder = new File(context.getFilesDir(), dir);
        DownloadTask task = new DownloadTask(url, new File(folder, String.valueOf(url.hashCode())).getPath());
        listener.onStarted(task);
        new Thread(() -> {
            try {
                folder.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.getTargetFilePath())) {
                    byte[] buffer = new byte[8192];
                    int n, done = 0;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? done * 100 / total : 0;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
                main.post(() -> listener.onCompleted(task));
            } catch (Exception e) {
                new File(task.getTargetFilePath()).delete();
                main.post(() -> listener.onFailed(task));
            }
        }).start();
    }
}
