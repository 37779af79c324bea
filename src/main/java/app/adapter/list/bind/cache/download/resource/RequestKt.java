package app.adapter.list.bind.cache.download.resource;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// Posts a JSON request that fillParams fills and hands the JSON answer to onResult.
public final class RequestKt {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RequestKt() {
    }

    public static void load(String url, Function1<? super JSONObject, ?> fillParams, Function1<Object, ?> onResult)
            throws RequestException {
        JSONObject params = new JSONObject();
        fillParams.invoke(params);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(params.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new RequestException("HTTP " + response.code());
            }
            onResult.invoke(new JSONObject(response.body().string()));
        } catch (IOException | JSONException e) {
            throw new RequestException(String.valueOf(e.getMessage()));
        }
    }
}
