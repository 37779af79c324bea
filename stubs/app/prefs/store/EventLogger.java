package app.prefs.store;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the analytics service's event logger of the face analysis (an outside service, not reachable here):
// each event goes to the one analytics stand-in's log.
public final class EventLogger {
    private EventLogger() {
    }

    public static void report(String event, String key, String value) {
        BaseCallback.logEvent(event, key, value);
    }
}
