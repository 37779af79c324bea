package app.net.http;

import android.os.Bundle;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the analytics service's event tracker of the request client: each event (its number
// and fields) goes to the one analytics stand-in's log.
public final class Analytics {
    public static final Analytics instance = new Analytics();

    public interface Tracker {
        void log(int event, Bundle fields);
    }

    private final Tracker tracker = (event, fields) -> BaseCallback.logEvent(event, fields.toString());

    private Analytics() {
    }

    public final Tracker getTracker() {
        return tracker;
    }
}
