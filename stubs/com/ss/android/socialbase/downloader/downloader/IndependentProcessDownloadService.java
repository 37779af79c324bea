package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's download service run in its own process when downloads are to run
// apart from the app: the same service, declared with its own process.
public class IndependentProcessDownloadService extends DownloadService {
}
