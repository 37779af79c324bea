package app.core.common.network.upload;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Posts bytes to the app's server and hands back the status code and the body.
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType BYTES = MediaType.get("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .dispatcher(HttpUtils.dispatcher())
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    // contentType 1 sends the bytes as JSON, any other value as raw bytes.
    public Result postBytes(String url, byte[] body, int contentType, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(body, contentType == 1 ? JSON : BYTES));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            return new Result(response.code(), responseBody == null ? null : responseBody.bytes());
        }
    }

    public static final class Result {
        public final int code;
        public final byte[] body;

        public Result(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }
}
