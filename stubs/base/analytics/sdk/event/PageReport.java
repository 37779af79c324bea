package base.analytics.sdk.event;

import app.core.common.feature.analytics.BaseCallback;

// Stand-in for the analytics SDK's page-view event: shown events go to the one analytics stand-in's log.
public final class PageReport {
    private String page;

    public final void saveString(String page) {
        this.page = page;
    }

    public final PageReport setFlag() {
        return this;
    }

    public final void show() {
        BaseCallback.reportShow(page);
    }
}
