package app.report.Keys.handler.callback;

import app.core.common.feature.analytics.BaseCallback;
import core.app.Keys.Callback2;
import core.app.Keys.ResourceIds;

// The app's own crash callback: it handles no crash itself, and each crash that goes on to the
// system is told to the analytics service.
public final class CrashCallback implements Callback2 {
    @Override
    public Lambda KEY_TAG(Thread thread, Throwable throwable) {
        return Lambda.getPlatformKey;
    }

    @Override
    public void INSTANCE(ResourceIds record, Thread thread, Throwable throwable) {
        BaseCallback.logError("crash", record.threadName, record.message);
    }
}
