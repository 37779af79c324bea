package app.core.network.call;

import app.core.common.feature.analytics.BaseCallback;

// One ad request event (name, scheme, path, time taken, score, content type, body, status):
// execute() hands it to the analytics service.
public class AdRequestEvent {
    public final Object[] fields;

    public AdRequestEvent(String name, String scheme, String path, long elapsed, Double score, String contentType,
                    Object extra1, Object extra2, Object extra3, String body, Object extra4, Integer statusCode,
                    Object extra5, int mask, Object marker) {
        this.fields = new Object[]{getClass().getSimpleName(), name, scheme, path, elapsed, score, contentType,
                extra1, extra2, extra3, body, extra4, statusCode, extra5};
    }

    public final void execute() {
        BaseCallback.report(fields);
    }
}
