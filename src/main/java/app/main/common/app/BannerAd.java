package app.main.common.app;

import app.core.common.tools.report.EventReporter;

// Where the editor screens find their reporter.
public final class BannerAd {
    public static final BannerAd template = new BannerAd();
    private final EventReporter toaster = new EventReporter();

    public EventReporter getToaster() {
        return toaster;
    }
}
