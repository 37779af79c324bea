package app.weather.api.http;

import static org.junit.Assert.assertEquals;

import com.weathersdk.ServerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.weather.api.callback.ApiCallback;

@RunWith(RobolectricTestRunner.class)
public class WeatherClientTest {
    private final List<String> heard = new ArrayList<>();

    private Response answer(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/w").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
    }

    @Test
    public void answersAndFailuresReachTheListenerWithTheirCodes() throws IOException {
        HttpCallback callback = new HttpCallback(new ApiCallback.Listener() {
            public void onSuccess(String result) { heard.add(result); }
            public void onError(ServerException error) { heard.add("error " + error.getCode()); }
        });
        callback.onResponse(null, answer(200, "sunny"));
        callback.onResponse(null, answer(200, ""));
        callback.onResponse(null, answer(503, "x"));
        callback.onFailure(null, new IOException("down"));
        assertEquals(List.of("sunny", "error 1000", "error 503", "error 1004"), heard);
    }
}
