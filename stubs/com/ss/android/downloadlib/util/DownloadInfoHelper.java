package com.ss.android.downloadlib.util;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

// Stand-in for the ByteDance ad downloader's event fields (its core is not served here): a
// download's id, state and bytes go into an event.
public final class DownloadInfoHelper {
    private DownloadInfoHelper() {
    }

    public static void appendDownloadInfo(DownloadInfo info, JSONObject json) {
        if (info == null) {
            return;
        }
        JsonUtils.putValue(json, "download_id", info.getId());
        JsonUtils.putValue(json, "status", info.getStatus());
        JsonUtils.putValue(json, "cur_bytes", info.getCurBytes());
        JsonUtils.putValue(json, "total_bytes", info.getTotalBytes());
    }
}
