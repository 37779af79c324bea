package app.adapter.list.bind.metrics.layer;

import app.core.common.feature.analytics.BaseCallback;

// Reports the metrics of a finished HTTP call: its address, answer code, time taken, connections and error.
public final class MetricsReporter {
    private MetricsReporter() {
    }

    public static void report(MediaItem2 metrics) {
        BaseCallback.report(metrics.url, metrics.code, metrics.endTime - metrics.startTime,
                metrics.connections.size(), metrics.error == null ? null : metrics.error.getMessage());
    }
}
