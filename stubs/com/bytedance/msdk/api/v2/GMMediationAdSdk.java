package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the GroMore ad SDK (an ad network, not served): its settings come from the network's server, which
// can't be reached here, so they are never loaded; callbacks waiting for them are kept until they are taken back.
public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static boolean configLoadSuccess() {
        return false;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
