package ad.banner.internal.data.source;

import app.core.util.internal.backoff.BackoffFactory;

// The name of a new ad request (BackoffFactory's).
public final class AdRequestName {
    private AdRequestName() {
    }

    public static String title() {
        return BackoffFactory.title();
    }
}
