package com.ss.android.downloadlib.cache;

import com.ss.android.downloadad.api.model.DownloadAdModel;

import org.json.JSONObject;

// Stand-in for the ByteDance ad downloader's event store for its ad server (not served here):
// events are dropped.
public final class AdEventCache {
    private static final AdEventCache INSTANCE = new AdEventCache();

    public static AdEventCache getInstance() {
        return INSTANCE;
    }

    public void record(String event, JSONObject params, DownloadAdModel ad) {
    }
}
