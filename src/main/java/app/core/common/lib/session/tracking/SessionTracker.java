package app.core.common.lib.session.tracking;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

// Counts the app's sessions and logs each start.
public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    private int sessions;
    private long startedAt;

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public final void startSession() {
        sessions++;
        startedAt = System.currentTimeMillis();
        BaseCallback.logEvent(StringDecoder.decode(""), sessions);
    }

    public final long getStartedAt() {
        return startedAt;
    }
}
