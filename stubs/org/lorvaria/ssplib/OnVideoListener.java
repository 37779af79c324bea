package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's video events (its core is not served here).
public interface OnVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoReplay();

    void onVideoComplete();

    void onVideoClick();

    void onVideoMute();

    void onVideoUnMute();

    void onVideoOneQuarter();

    void onVideoMiddle();

    void onVideoThreeQuarter();
}
