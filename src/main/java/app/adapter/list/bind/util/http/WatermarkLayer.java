/*
 * Holds one process-wide OkHttpClient with 8-second connect and read timeouts, redirect following,
 * and a CallMetricsListenerFactory attached for call events. getInstance returns that same client,
 * so all callers share its configuration.
 */
package app.adapter.list.bind.util.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WatermarkLayer {

    final public static OkHttpClient INSTANCE = new OkHttpClient.Builder()
                                                     .connectTimeout(8, TimeUnit.SECONDS)
                                                     .readTimeout(8, TimeUnit.SECONDS)
                                                     .eventListenerFactory(new CallMetricsListenerFactory())
                                                     .followRedirects(true)
                                                     .build();

    public static OkHttpClient getInstance() {
        return INSTANCE;
    }
}
