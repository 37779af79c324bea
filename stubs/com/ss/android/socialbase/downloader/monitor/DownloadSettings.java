package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

// Stand-in for the ByteDance downloader's event record for its settings server (that server is
// not served here): events are dropped.
public class DownloadSettings {
    public void recordEvent(int downloadId, String event, JSONObject params) {
    }
}
