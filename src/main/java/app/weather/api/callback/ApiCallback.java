package app.weather.api.callback;

import com.weathersdk.ServerException;

public final class ApiCallback {
    private ApiCallback() {
    }

    // Told the weather server's answer text, or why there is none.
    public interface Listener {
        void onSuccess(String result);

        void onError(ServerException error);
    }
}
