package com.jd.ad.sdk.config;

import com.jd.ad.sdk.JadYunSdkConfig;

// Stand-in for the JD ad SDK's config start-up (its config server is not served here): the
// app's settings switch loading on.
public final class ConfigInitializer {
    private ConfigInitializer() {
    }

    public static void apply(JadYunSdkConfig config) {
        SdkConfigHolder.setEnabled(config.getAppId() != null && !config.getAppId().isEmpty());
    }
}
