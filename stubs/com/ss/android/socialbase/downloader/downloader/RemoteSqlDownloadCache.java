package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's download store of another process, served over a binder.
public interface RemoteSqlDownloadCache extends IDownloadCache {
}
