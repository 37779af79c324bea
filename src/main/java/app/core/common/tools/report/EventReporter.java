package app.core.common.tools.report;

import app.core.common.feature.analytics.BaseCallback;

// The editor screens' reports: clicks go to the analytics service with the page's source.
public final class EventReporter {
    private String sourceKey;
    private String source;

    public void setReportSource(String key, String source) {
        this.sourceKey = key;
        this.source = source;
    }

    public void reportClick(String page, String action, Object extra, String from) {
        BaseCallback.reportClick(page, action, extra, from, sourceKey, source);
    }
}
