package app.core.network.call;

// The same ad request event as AdRequestEvent, sent under its own kind.
public final class RetryCall extends AdRequestEvent {
    public RetryCall(String name, String scheme, String path, long elapsed, Double score, String contentType,
              Object extra1, Object extra2, Object extra3, String body, Object extra4, Integer statusCode,
              Object extra5, int mask, Object marker) {
        super(name, scheme, path, elapsed, score, contentType, extra1, extra2, extra3, body, extra4, statusCode, extra5, mask, marker);
    }
}
