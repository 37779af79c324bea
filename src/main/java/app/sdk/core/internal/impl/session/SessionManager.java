package app.sdk.core.internal.impl.session;

import app.core.common.lib.session.tracking.SessionTracker;

// Restarts the app's session when a restart is pending.
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public final void restart() {
        SessionTracker.getInstance().startSession();
    }
}
