package sdk.mediation.base.report;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in (ad mediation SDK): its ad-event report goes to the one analytics stand-in's log.
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(String source, String adUnitId, String event) {
        BaseCallback.logEvent(source, adUnitId, event);
    }
}
