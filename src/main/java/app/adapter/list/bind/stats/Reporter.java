package app.adapter.list.bind.stats;

import app.core.common.feature.analytics.BaseCallback;

// Reports a timing (name, session, elapsed time ...) to the analytics.
public final class Reporter {

    public static void report(Object... fields) {
        BaseCallback.report(fields);
    }
}
