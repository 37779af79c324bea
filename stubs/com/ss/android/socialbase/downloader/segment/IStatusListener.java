package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.ResponseInfo;

// Stand-in for the ByteDance downloader's segment scheduler contract (its core is not served
// here). The segment downloader and its chunk downloaders come from two versions that name the
// same call-backs differently; the defaults join the chunk downloaders' names to these.
public interface IStatusListener extends ChunkCallback {
    void onConnectionStart(ChunkDownloader downloader);

    void onConnectionDone(ChunkDownloader downloader);

    Segment nextBlock(ChunkDownloader downloader, ChunkKey key);

    void onBlockRelease(ChunkDownloader downloader, Segment segment);

    void onBlockComplete(ChunkDownloader downloader, Segment block, ChunkKey key, ResponseInfo response)
            throws BaseException, DownloadException;

    void onBlockRetry(ChunkDownloader downloader, Segment block) throws BaseException;

    IStatusQuery onBlockRequest(ChunkDownloader downloader, Segment segment) throws BaseException;

    void onBlockFinished(ChunkDownloader downloader, Segment block);

    void onBlockError(ChunkDownloader downloader, ChunkKey key, Segment segment, BaseException e, int count, int max);

    void onBlockFailed(ChunkDownloader downloader, ChunkKey key, Segment block, BaseException e);

    @Override
    default void onWorkerStart(ChunkDownloader downloader) {
        onConnectionStart(downloader);
    }

    @Override
    default void onWorkerEnd(ChunkDownloader downloader) {
        onConnectionDone(downloader);
    }

    @Override
    default Segment obtainSegment(ChunkDownloader downloader, ChunkKey source) {
        return nextBlock(downloader, source);
    }

    @Override
    default void releaseSegment(ChunkDownloader downloader, Segment segment) {
        onBlockRelease(downloader, segment);
    }

    @Override
    default void onSegmentConnected(ChunkDownloader downloader, Segment segment, ChunkKey source, ResponseInfo response)
            throws BaseException, DownloadException {
        onBlockComplete(downloader, segment, source, response);
    }

    @Override
    default void onReadStart(ChunkDownloader downloader, Segment segment) throws BaseException {
        onBlockRetry(downloader, segment);
    }

    @Override
    default IStatusQuery obtainWriter(ChunkDownloader downloader, Segment segment) throws BaseException {
        return onBlockRequest(downloader, segment);
    }

    @Override
    default void onReadEnd(ChunkDownloader downloader, Segment segment) {
        onBlockFinished(downloader, segment);
    }

    @Override
    default void onSegmentRetry(ChunkDownloader downloader, ChunkKey source, Segment segment, BaseException e, int count, int max) {
        onBlockError(downloader, source, segment, e, count, max);
    }

    @Override
    default void onSegmentFailed(ChunkDownloader downloader, ChunkKey source, Segment segment, BaseException e) {
        onBlockFailed(downloader, source, segment, e);
    }
}
