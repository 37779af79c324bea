package com.ss.android.socialbase.downloader.segment;

// Stand-in for the ByteDance downloader's pool of read blocks.
public interface BufferPool {
    DataBlock obtain() throws InterruptedException;

    void recycle(DataBlock block);
}
