package app.ui.core.common.cache.base.task;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Calls a fallback address once (off the main thread), ignoring the answer.
public final class BackgroundUrlTask {
    public static final BackgroundUrlTask INSTANCE = new BackgroundUrlTask();
    private final OkHttpClient client = new OkHttpClient();

    public void run(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            response.code();
        } catch (IOException | IllegalArgumentException ignored) {
        }
    }
}
