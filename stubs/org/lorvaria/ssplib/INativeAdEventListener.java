package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's native-ad events (its core is not served here).
public interface INativeAdEventListener {
    void onClick();
}
