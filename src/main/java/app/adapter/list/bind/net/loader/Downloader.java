package app.adapter.list.bind.net.loader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapter.list.bind.net.file.DownloadDirs;
import app.task.core.DownloadTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Downloads a URL into the download folder of its kind, off the main thread, and reports to the callback.
public final class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;

    public Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(String url, String fileName, int kind, DownloadCallback callback) {
        save(url, DownloadDirs.getDownloadDir(context, kind) + File.separator + fileName, callback);
    }

    public void save(String url, String targetPath, DownloadCallback callback) {
        DownloadTask task = new DownloadTask(url, targetPath);
        EXECUTOR.execute(() -> run(task, callback));
    }

    private static void run(DownloadTask task, DownloadCallback callback) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(task.getUrl()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onFailed(task);
                return;
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.getTargetFilePath())) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
            callback.onSucceed(task);
        } catch (IOException e) {
            callback.onError(task);
        }
    }
}
