package com.jd.ad.sdk.config;

import java.util.concurrent.atomic.AtomicInteger;

import com.jd.ad.sdk.model.AdData;
import com.jd.ad.sdk.model.Size2;

// Stand-in for the JD ad SDK's runtime config (its config server is not served here): whether
// loading is on, and its retries.
public final class SdkConfigHolder {
    public static final AtomicInteger retryCount = new AtomicInteger();
    public static final int maxRetryCount = 3;
    private static volatile boolean enabled;

    private SdkConfigHolder() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isLoading() {
        return enabled;
    }

    // no config server answers here, so no ad config has come in
    public static AdData getAdData() {
        return null;
    }

    public static Defaults getAdConfig() {
        return new Defaults();
    }

    public static final class Defaults {
        public Size2 getDefaultSize() {
            return new Size2();
        }
    }
}
