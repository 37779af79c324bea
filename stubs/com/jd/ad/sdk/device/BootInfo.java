package com.jd.ad.sdk.device;

// Stand-in for the JD ad SDK's boot id (the SDK's core is not served here): the time of the
// last boot, in seconds.
public final class BootInfo {
    private BootInfo() {
    }

    public static String getId() {
        return String.valueOf((System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime()) / 1000);
    }
}
