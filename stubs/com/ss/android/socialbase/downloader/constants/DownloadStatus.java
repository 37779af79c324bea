package com.ss.android.socialbase.downloader.constants;

// Stand-in for the ByteDance downloader's download states (its core is not served here): 1 prepare, 2 start,
// 3 first connection, 4 downloading, 5 retry, 6 first response, 11 waiting for Wi-Fi; -1 failed,
// -2 paused, -3 done, -4 cancelled, -5 paused until Wi-Fi; 0 idle.
public final class DownloadStatus {
    private DownloadStatus() {
    }

    public static boolean isDownloading(int status) {
        return status > 0;
    }

    public static boolean isMonitorStatus(int status) {
        return status == -1 || status == -2 || status == -3 || status == -4 || status == 2 || status == 6;
    }
}
