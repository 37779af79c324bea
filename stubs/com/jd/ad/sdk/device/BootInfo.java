package com.jd.ad.sdk.device;

// Stand-in for the JD ad SDK's boot id (the SDK's core is not served here): the time of the
// last boot, in seconds.
public final class BootInfo {
    private BootInfo() {
    }

    // The direct and action routes into the JD app are switches of the JD config server, which is
    // not served here, so both stay off.
    public static boolean supportsDirectIntent() {
        return false;
    }

    public static boolean supportsActionIntent() {
        return false;
    }

    public static String getId() {
        return String.valueOf((System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime()) / 1000);
    }
}
