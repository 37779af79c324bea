package app.core.util.internal.backoff;

import java.util.UUID;

// The name of a new ad request: an id of its own.
public final class BackoffFactory {
    private BackoffFactory() {
    }

    public static String title() {
        return UUID.randomUUID().toString();
    }
}
