package app.adapter.list.bind.download.Layer.tools;

import android.content.Context;


// Reports a finished watermark download (kind, address, time taken, result, source, error code).
public final class WatermarkDownloadReporter {
    public static final WatermarkDownloadReporter INSTANCE = new WatermarkDownloadReporter();

    public void onFinish(Context context, int type, String url, long elapsed, String result, String prefix, String errorCode) {
        app.core.common.feature.analytics.BaseCallback.logEvent(type, url, elapsed, result, prefix, errorCode);
    }
}
