package lib.core.util.codec;

import android.content.Context;

// The part of a request that tells the server which app and client ask.
public final class ClientTokenProvider {
    private static final ClientTokenProvider INSTANCE = new ClientTokenProvider();

    private ClientTokenProvider() {
    }

    public static ClientTokenProvider getInstance() {
        return INSTANCE;
    }

    public final String getCloudAttribute(Context context, String clientId, Object extra) {
        return "&pkg=" + context.getPackageName() + "&client=" + clientId;
    }
}
