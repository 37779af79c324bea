package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.NetworkQuality;

// Stand-in for the ByteDance downloader's connection count fitted to the network quality.
public interface ChunkAdjustCalculator {
    int adjustChunkCount(int chunkCount, NetworkQuality quality);
}
