package com.ss.android.socialbase.downloader.util;

// Stand-in for the ByteDance downloader's server switches (its settings server is not served
// here): every switch is off.
public final class SdkSettings {
    private SdkSettings() {
    }

    public static boolean isEnabled(int flag) {
        return false;
    }
}
