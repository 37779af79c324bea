package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

// Stand-in for the ByteDance app downloader's host listener for resumed downloads.
public interface ResumeCallback {
    void onCheckInfos(List<DownloadInfo> infos);

    void onResumeResult(DownloadInfo info, boolean resumed);
}
