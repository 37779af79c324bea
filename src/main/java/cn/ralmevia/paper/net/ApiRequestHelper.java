package cn.ralmevia.paper.net;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// The wallpaper API's client. The setting "paper.api.url" (a system property) names the server
// that answers in place of the hosts the calls name: by default this machine.
public final class ApiRequestHelper {
    public static final Companion Companion = new Companion();
    public static final String SERVER_SETTING = "paper.api.url";

    private final Retrofit retrofit;

    private ApiRequestHelper() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl server = server();
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(server()).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    // Read at each request, so that a change of the setting takes effect at once.
    private static HttpUrl server() {
        return HttpUrl.get(System.getProperty(SERVER_SETTING, "http://localhost:8080/"));
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static final class Companion {
        private ApiRequestHelper instance;

        public synchronized ApiRequestHelper getInstance() {
            if (instance == null) {
                instance = new ApiRequestHelper();
            }
            return instance;
        }
    }
}
