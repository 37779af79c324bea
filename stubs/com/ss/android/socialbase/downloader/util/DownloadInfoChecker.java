package com.ss.android.socialbase.downloader.util;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

// Stand-in for the ByteDance downloader's per-download checks (its core is not served here):
// both answer to switches of its settings server, which is not served, so both stay off.
public final class DownloadInfoChecker {
    private DownloadInfoChecker() {
    }

    // A file standing where the save folder should be is not deleted.
    public static boolean canDeleteConflictFile(DownloadInfo info) {
        return false;
    }

    // A response without a length is taken.
    public static boolean requiresContentLength(DownloadInfo info) {
        return false;
    }
}
