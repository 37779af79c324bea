package com.ss.android.socialbase.downloader.monitor;

import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's error report (its core is not served here): an error
// goes to the host's monitor as the monitor's log.
public final class MonitorHelper {
    private MonitorHelper() {
    }

    public static void monitorError(MonitorDepend monitorDepend, DownloadInfo info, BaseException error, int status) {
        DownloadMonitor.reportToDepend(monitorDepend, info, error, status);
    }
}
