package com.ss.android.socialbase.downloader.depend;

// Stand-in for the ByteDance downloader's call-back for when the host has freed space (its core is not served here).
public interface DiskSpaceCallback {
    void onSpaceCleared();
}
