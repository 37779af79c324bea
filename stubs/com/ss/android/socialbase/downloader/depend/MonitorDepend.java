package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

// Stand-in for the ByteDance downloader's host monitor (its analytics are not served here).
public interface MonitorDepend {
    String getMonitorScene();

    void sendMonitorLog(JSONObject log);
}
