package app.ads.image.dialog.upload;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The image server's client: posts a request's JSON parameters, with the picture when there is one, and hands the
// server's JSON answer to the caller's mapper.
public final class ImageServerClient {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType JPEG = MediaType.get("image/jpeg");
    public static final OkHttpClient CLIENT = new OkHttpClient();

    private ImageServerClient() {
    }

    // Kotlin default-argument form: bit 4 of the mask drops the headers, bit 6 sends the picture.
    public static Object execute(String url, String filePath, Function1<? super JSONObject, Unit> params,
            StringDecoder exitCallback, Map<String, String> headers, Function1<Object, ?> mapper, boolean upload,
            int mask, Object marker) throws ApiException {
        if ((mask & 16) != 0) {
            headers = null;
        }
        if ((mask & 64) != 0) {
            upload = true;
        }
        return execute(url, filePath, params, exitCallback, headers, mapper, upload);
    }

    public static <T> T execute(String url, String filePath, Function1<? super JSONObject, Unit> params,
            StringDecoder exitCallback, Map<String, String> headers, Function1<Object, ? extends T> mapper,
            boolean upload) throws ApiException {
        JSONObject body = new JSONObject();
        params.invoke(body);
        File file = filePath == null || filePath.isEmpty() ? null : new File(filePath);
        RequestBody requestBody;
        if (upload && file != null && file.isFile()) {
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("params", null, RequestBody.create(body.toString(), JSON))
                    .addFormDataPart("image", file.getName(), RequestBody.create(file, JPEG))
                    .build();
        } else {
            requestBody = RequestBody.create(body.toString(), JSON);
        }
        Request.Builder request = new Request.Builder().url(url).post(requestBody);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        checkExit(exitCallback);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            checkExit(exitCallback);
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), text);
            }
            return mapper.invoke(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new ApiException(-1, String.valueOf(e.getMessage()));
        }
    }

    // A request that sends no picture.
    public static <T> T executeAsync(String url, Function1<? super JSONObject, Unit> params,
            Function1<Object, ? extends T> mapper) throws ApiException {
        return execute(url, "", params, null, null, mapper, false);
    }

    private static void checkExit(StringDecoder exitCallback) throws ApiException {
        if (exitCallback != null && exitCallback.isExit()) {
            throw new ApiException(-1, "exit");
        }
    }
}
