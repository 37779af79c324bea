/*
 * Adapts OkHttp's Callback to ApiCallback.Listener, turning each outcome into either onSuccess
 * with the body text or onError with a ServerException code. Network failures map to 1004, missing
 * or empty bodies to 1000, body read errors to 1003 and other HTTP statuses to their code and
 * message.
 */
package app.weather.api.http;

import android.text.TextUtils;

import com.weathersdk.ServerException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.adapter.list.bind.StringDecoder;
import app.weather.api.callback.ApiCallback;

public class HttpCallback implements Callback {

    public ApiCallback.Listener listener;

    public HttpCallback(ApiCallback.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onError(new ServerException(1004, stackTraceOf(e)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (listener == null) {
            return;
        }
        // Only calls that produce a response are registered with CallRegistry, and only when a
        // listener exists.
        CallRegistry.addCall(call);
        if (response == null || response.body() == null) {
            listener.onError(new ServerException(1000, StringDecoder.decode("")));
            return;
        }
        // 304 is treated like 200 and its body is read the same way.
        if (response.code() == 200 || response.code() == 304) {
            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    listener.onError(new ServerException(1000, StringDecoder.decode("")));
                    return;
                }
                listener.onSuccess(result);
            } catch (Exception e) {
                // An exception whose text contains a decoded marker is dropped, so the listener
                // gets no callback at all on that path.
                if (!e.toString().contains(StringDecoder.decode(""))) {
                    listener.onError(new ServerException(1003, stackTraceOf(e)));
                }
            }
            return;
        }
        listener.onError(new ServerException(response.code(), response.message()));

    }

    /**
     * Builds the exception's toString followed by one stack frame per line, used as the error
     * message.
     */
    public final String stackTraceOf(Exception e) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        sb.append(e.toString());
        if (stackTrace != null && stackTrace.length > 0) {
            for (int i = 0; i < stackTrace.length; i++) {
                sb.append("\n").append(stackTrace[i].toString());
            }
        }
        return sb.toString();
    }
}
