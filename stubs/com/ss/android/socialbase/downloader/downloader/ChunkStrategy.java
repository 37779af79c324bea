package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's number of connections for a file of a given size.
public interface ChunkStrategy {
    int calculateChunkCount(long totalBytes);
}
