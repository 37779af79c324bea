package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's download listener (its core is not served here):
// told when the user taps the notification of a finished download.
public interface OnDownloadCompleteListener {
    void onRestart();
}
