package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's video autoplay modes (its core is not served here).
public enum DisplayType {
    AUTO_DISPLAY, WIFI_AUTO_DISPLAY, CLICK_DISPLAY
}
