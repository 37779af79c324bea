package app.adapter.list.bind.ads.request;

import java.util.UUID;

// One token per ad request, that the request's reports carry.
public final class RequestTokens {
    public static final RequestTokens INSTANCE = new RequestTokens();

    public static RequestTokens getInstance() {
        return INSTANCE;
    }

    public String createRequest(String adSrcId) {
        return UUID.randomUUID().toString();
    }
}
