package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.segment.Segment;

import java.util.List;

// Stand-in for the ByteDance downloader's store of download records and their chunks (the files call it
// IDownloadCache and DownloadCacheManager; they point here).
public interface IDownloadCache {
    DownloadInfo getDownloadInfo(int id);

    void updateDownloadInfo(DownloadInfo info);

    void removeDownloadInfo(int id);

    void syncCache();

    List<DownloadSegment> getSegments(int id);

    default List<DownloadSegment> getDownloadChunk(int id) {
        return getSegments(id);
    }

    void addSegment(DownloadSegment segment);

    void addSubSegment(DownloadSegment segment);

    void removeAllDownloadSegments(int id);

    void updateChunkCount(int id, int chunkCount);

    void updateSubSegmentThreadIndex(int id, int chunkIndex, int hostChunkIndex, int threadIndex);

    List<Segment> getSegmentInfos(int id);

    void removeSegmentInfos(int id);
}
