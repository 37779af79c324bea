package com.ss.android.socialbase.downloader.depend;

// Stand-in for the ByteDance downloader's host hook that may stop a download before it runs.
public interface IDownloadInterceptor {
    boolean intercepte();
}
