package app.core.common.support.net.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.internal.callback.util.model.BitmapTransitionView;
import app.task.common.Callback2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Downloads a file into one of the app's cache folders (by its number), under the name it has in
// its address, off the main thread; the listener hears start, progress, completion or failure on
// the main thread.
public final class DownloadClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String cacheDir(Context context, int cacheId) {
        File dir = new File(context.getCacheDir(), "res_" + cacheId);
        dir.mkdirs();
        return dir.getPath();
    }

    public final void download(String url, String key, int cacheId, BitmapTransitionView.RendererBean listener) {
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(cacheDir(context, cacheId), name == null || name.isEmpty() ? key.hashCode() + ".bin" : name);
        Callback2 task = new Callback2(url, target.getPath());
        main.post(() -> listener.enabled(task));
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download answered " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                main.post(() -> listener.download(task));
            } catch (IOException e) {
                target.delete();
                main.post(() -> listener.flagged(task));
            }
        }).start();
    }
}
