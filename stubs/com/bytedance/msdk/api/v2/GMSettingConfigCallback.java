package com.bytedance.msdk.api.v2;

// Stand-in for the GroMore ad SDK (an ad network, not served): told when the SDK's settings have loaded.
public interface GMSettingConfigCallback {
    void configLoad();
}
