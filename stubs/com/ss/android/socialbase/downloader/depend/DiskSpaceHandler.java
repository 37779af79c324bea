package com.ss.android.socialbase.downloader.depend;

// Stand-in for the ByteDance downloader's host hook for a full disk (its core is not served here): true when the
// host takes it on and calls back once space is freed.
public interface DiskSpaceHandler {
    boolean handleInsufficientSpace(long availableSpace, long requiredSpace, DiskSpaceCallback callback);
}
