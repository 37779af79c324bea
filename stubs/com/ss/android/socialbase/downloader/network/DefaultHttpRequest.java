package com.ss.android.socialbase.downloader.network;

// Stand-in for the ByteDance downloader's connection made by its default HTTP service.
public abstract class DefaultHttpRequest implements HttpConnection {
    public abstract String getExtraInfo();
}
