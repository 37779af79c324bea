package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.ForbiddenHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.downloader.RetryDelayCalculator;

// Stand-in for the ByteDance downloader's task (its core is not served here): a download record
// and the host's hooks for it. No host hands hooks in here, so the engine's defaults apply.
public class DownloadTask {
    private final DownloadInfo downloadInfo;

    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getDownloadId() {
        return downloadInfo == null ? 0 : downloadInfo.getId();
    }

    public ChunkStrategy getChunkStrategy() {
        return null;
    }

    public ChunkAdjustCalculator getChunkAdjustCalculator() {
        return null;
    }

    public ForbiddenHandler getForbiddenHandler() {
        return null;
    }

    public DiskSpaceHandler getDiskSpaceHandler() {
        return null;
    }

    public RetryDelayCalculator getRetryDelayTimeCalculator() {
        return null;
    }

    public IDownloadInterceptor getInterceptor() {
        return null;
    }

    public MonitorDepend getMonitorDepend() {
        return null;
    }

    public DownloadDepend getDepend() {
        return null;
    }
}
