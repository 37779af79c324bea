package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's host hook for reported states (its core is not served here).
public interface DownloadDepend {
    void onMonitorStatus(DownloadInfo downloadInfo, BaseException exception, int status);
}
