package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's download-confirmation listener (its core is not served here).
public interface IDownLoadPopListener {
    void onAdClose();

    void onAdClick();
}
