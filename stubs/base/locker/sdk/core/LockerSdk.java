package base.locker.sdk.core;

import android.content.Context;
import android.os.Bundle;

import base.locker.sdk.core.api.EventAdapter;
import base.locker.sdk.core.api.LockerConfig;
import base.locker.sdk.core.api.ResultCallback;
import base.locker.sdk.core.api.WatermarkLayer;

// Stand-in for the locker/login SDK (not served; its server is not reachable here). start()
// runs nothing remote: a locker whose config is off, or that is not enabled, answers 0 (not
// started) to the callback; else 1 (started).
public final class LockerSdk {
    public static Builder last;

    private LockerSdk() {
    }

    public static Builder getLocker(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public LockerConfig mode;
        public WatermarkLayer watermark;
        public boolean enabled;
        public ResultCallback callback;
        public EventAdapter listener;
        public boolean started;

        Builder(Context context) {
            this.context = context;
        }

        public void setMode(LockerConfig mode) {
            this.mode = mode;
        }

        public void setWatermark(WatermarkLayer watermark) {
            this.watermark = watermark;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setCallback(ResultCallback callback) {
            this.callback = callback;
        }

        public void setListener(EventAdapter listener) {
            this.listener = listener;
        }

        public void start() {
            started = enabled && mode != null && mode.isEnabled();
            last = this;
            if (callback != null) {
                callback.onResult(started ? 1 : 0, new Bundle());
            }
        }
    }
}
