package com.ss.android.socialbase.downloader.util;

// Stand-in for the ByteDance downloader's server switches (its settings server is not served
// here): a bit mask of switches that no server sets, so every switch is off.
public final class SdkSettings {
    private static final int SWITCHES = 0;

    private SdkSettings() {
    }

    public static boolean isEnabled(int flag) {
        return (SWITCHES & flag) != 0;
    }

    public static boolean hasFlag(int flag) {
        return isEnabled(flag);
    }

    public static boolean isFeatureEnabled(int flag) {
        return isEnabled(flag);
    }
}
