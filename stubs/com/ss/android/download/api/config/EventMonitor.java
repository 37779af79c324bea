package com.ss.android.download.api.config;

import org.json.JSONObject;

// Stand-in for the ByteDance ad downloader's host event monitor contract.
public interface EventMonitor {
    void onEvent(String event, int level, JSONObject params);
}
