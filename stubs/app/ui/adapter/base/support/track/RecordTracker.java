package app.ui.adapter.base.support.track;

import app.data.api.model.bean.record.RendererBean;

// Stand-in for the home header's record statistics (analytics, not served): shows and clicks are dropped.
public final class RecordTracker {
    public static final RecordTracker INSTANCE = new RecordTracker();

    private RecordTracker() {
    }

    public final void trackClick(RendererBean record, String page, String source) {
    }

    public final void reportShow(RendererBean record, String page, String source) {
    }
}
