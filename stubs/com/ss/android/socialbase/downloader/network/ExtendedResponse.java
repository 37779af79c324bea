package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

// Stand-in for the ByteDance downloader's connection with monitor details, from a network library that is not
// served here; the engine only asks for it by type.
public interface ExtendedResponse {
    String getResponseTag();

    String getRequestLog();

    void fillMonitorInfo(JSONObject json, boolean full);

    String getConnectionInfo();

    void setThrottleNetSpeed(long speed);
}
