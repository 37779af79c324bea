package com.ss.android.socialbase.downloader.network.preconnect;

import com.ss.android.socialbase.downloader.network.HttpConnection;

// Stand-in for the ByteDance downloader's connection opened ahead of a download by a pre-connect call.
public interface CachedConnection extends HttpConnection {
}
