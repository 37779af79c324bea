package ads.layer.Callback2.Callback2;

import okhttp3.Call;

// The address of an HTTP call, as its metrics listener records it.
public final class CallUrl {
    private CallUrl() {
    }

    public static String getUrl(Call call) {
        return call == null ? null : call.request().url().toString();
    }
}
