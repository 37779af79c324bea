package com.jd.ad.sdk.fetch;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

// Stand-in for the JD ad SDK's HTTP client (the SDK's core is not served here): a request is
// built, sent on the calling thread, and its answer handed to the callback.
public final class AdRequest {
    private static final AdRequest INSTANCE = new AdRequest();

    public static AdRequest getInstance() {
        return INSTANCE;
    }

    public AdResponse getResponse(String method) {
        return new AdResponse(method);
    }

    public static final class AdRequestConfig {
        public static final String primary = "GET";
        public static final String secondary = "POST";
    }

    public interface ResponseCallback {
        default void onResponse(HttpResponse response) {
            onSuccess(response);
        }

        default void onSuccess(HttpResponse response) {
        }

        // The SDK's versions name the failure onFailure and onError; each caller gives one.
        default void onFailure(int code, String message) {
            onError(code, message);
        }

        default void onError(int code, String message) {
        }
    }

    public static final class AdResponse {
        private final String method;
        private String url;
        private ContentBody body;
        private NetworkOptions options;
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private ResponseCallback callback;

        AdResponse(String method) {
            this.method = method;
        }

        public AdResponse setUrl(String url) { this.url = url; return this; }
        public AdResponse setBody(ContentBody body) { this.body = body; return this; }
        public AdResponse setOptions(NetworkOptions options) { this.options = options; return this; }
        public AdResponse setConnectTimeout(int millis) { this.connectTimeout = millis; return this; }
        public AdResponse setReadTimeout(int millis) { this.readTimeout = millis; return this; }
        public AdResponse setCallback(ResponseCallback callback) { this.callback = callback; return this; }
        public AdResponse enqueue(ResponseCallback callback) { return setCallback(callback); }
        public String getUrl() { return url; }

        public void execute() {
            try {
                HttpResponse response = call();
                if (callback != null) {
                    callback.onResponse(response);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(-1, String.valueOf(e.getMessage()));
                }
            }
        }

        // Sends the request on the calling thread and gives its answer.
        public HttpResponse call() throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(body != null ? "POST" : method);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (options != null) {
                for (Map.Entry<String, String> header : options.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.getContentType());
                OutputStream out = connection.getOutputStream();
                body.writeTo(out);
                out.close();
            }
            return new HttpResponse(connection);
        }
    }
}
