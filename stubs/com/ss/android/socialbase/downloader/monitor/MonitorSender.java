package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

// Stand-in for the ByteDance downloader's analytics sender contract (its analytics are not
// served here).
public interface MonitorSender {
    void sendEvent(String event, JSONObject params, JSONObject extra, JSONObject metrics);
}
