package app.adapter.list.bind.ads.report;

import app.core.common.feature.analytics.BaseCallback;

// Reports the clicks on the slot loader's ads.
public final class ClickReporter {
    public static final ClickReporter INSTANCE = new ClickReporter();

    public void onAdClose() {
        BaseCallback.logEvent(ClickReporter.class.getSimpleName());
    }
}
