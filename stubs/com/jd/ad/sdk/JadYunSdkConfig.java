package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

// Stand-in for the JD ad SDK's start-up settings (the SDK's core is not served here).
public class JadYunSdkConfig {
    private final String appId;
    private final boolean enableLog;
    private final JadCustomController customController;

    public JadYunSdkConfig(String appId, boolean enableLog, JadCustomController customController) {
        this.appId = appId;
        this.enableLog = enableLog;
        this.customController = customController;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public JadCustomController getCustomController() {
        return customController;
    }
}
