package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

// Stand-in for the ByteDance downloader's host hook that gets the downloads to look at again (after a network
// change or a retry). The files call it DownloadInfoListHandler and DownloadListHandler.
public interface DownloadInfoListHandler {
    List<String> getPackageNames();

    void onDownloadInfos(List<DownloadInfo> infos, int retryType);

    default void handle(List<DownloadInfo> infos, int retryType) {
        onDownloadInfos(infos, retryType);
    }
}
