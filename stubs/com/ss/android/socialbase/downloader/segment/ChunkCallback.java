package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.ResponseInfo;

// Stand-in for the ByteDance downloader's segment scheduler as a chunk downloader sees it (its
// core is not served here).
public interface ChunkCallback {
    void onWorkerStart(ChunkDownloader downloader);

    void onWorkerEnd(ChunkDownloader downloader);

    Segment obtainSegment(ChunkDownloader downloader, ChunkKey source);

    void releaseSegment(ChunkDownloader downloader, Segment segment);

    void onSegmentConnected(ChunkDownloader downloader, Segment segment, ChunkKey source, ResponseInfo response)
            throws BaseException, DownloadException;

    void onReadStart(ChunkDownloader downloader, Segment segment) throws BaseException;

    IStatusQuery obtainWriter(ChunkDownloader downloader, Segment segment) throws BaseException;

    void onReadEnd(ChunkDownloader downloader, Segment segment);

    void onSegmentRetry(ChunkDownloader downloader, ChunkKey source, Segment segment, BaseException e, int count, int max);

    void onSegmentFailed(ChunkDownloader downloader, ChunkKey source, Segment segment, BaseException e);
}
