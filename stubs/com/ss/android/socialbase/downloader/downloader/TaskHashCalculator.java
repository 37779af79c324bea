package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's download id made from a url and a save path.
public interface TaskHashCalculator {
    int computeTaskHash(String url, String path);
}
