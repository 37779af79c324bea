package com.ss.android.socialbase.downloader.network;

import java.util.Map;

// Stand-in for the ByteDance downloader's call-back with a url's fetched response headers.
public interface HeaderCallback {
    void onHeaders(Map<String, String> headers);
}
