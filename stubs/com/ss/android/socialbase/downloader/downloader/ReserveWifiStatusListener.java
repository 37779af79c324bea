package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's host listener for downloads waiting for Wi-Fi.
public interface ReserveWifiStatusListener {
    void onStatusChanged(DownloadInfo info, int from, int to);
}
