package app.BaseRouter.Callback2.util;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.BaseRouter.Callback2.MediaItem2.media.Callback2.WatermarkLayer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Fetches the bytes of a picture in the background: from the web for an http(s) link, else from the file it names.
public final class BaseCallback {
    private static final BaseCallback INSTANCE = new BaseCallback();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient();

    private BaseCallback() {
    }

    public static BaseCallback getInstance() {
        return INSTANCE;
    }

    public Future<WatermarkLayer> fetch(String url) {
        return executor.submit(() -> {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    return response.isSuccessful() && response.body() != null
                            ? new WatermarkLayer(response.body().bytes(), null) : null;
                }
            }
            File file = new File(url);
            return file.isFile() ? new WatermarkLayer(Files.readAllBytes(file.toPath()), null) : null;
        });
    }
}
