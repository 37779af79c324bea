package com.jd.ad.sdk.slot;

// Stand-in for the JD ad SDK's per-placement settings (the SDK's core is not served here).
public class AdSlotConfig {
    private final int mode;

    public AdSlotConfig(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
