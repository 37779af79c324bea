package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's top-level settings (its SspSdk core is not served here):
// the library is built without its debug logging.
public final class SspSdkKt {
    public static final boolean DEBUG = false;

    private SspSdkKt() {
    }
}
