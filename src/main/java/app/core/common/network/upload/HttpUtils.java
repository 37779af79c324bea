package app.core.common.network.upload;

import okhttp3.Dispatcher;
import okhttp3.Response;

public final class HttpUtils {
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private HttpUtils() {
    }

    // The one dispatcher that the app's server calls share.
    public static Dispatcher dispatcher() {
        return DISPATCHER;
    }

    public static boolean isGzip(Response response) {
        return "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
    }
}
