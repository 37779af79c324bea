package com.ss.android.socialbase.downloader.runner;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.network.HttpResponse;

// Stand-in for the ByteDance downloader's runner call-backs (its core is not served here): what
// the connections and chunk downloaders report to their runner. The segment downloader names
// two of them differently (onTotalLengthKnown, onFirstResponse); the defaults join the names.
public interface TaskCallback {
    boolean onProgress(long increment) throws BaseException;

    void onError(BaseException exception);

    void allocateSpace(long totalBytes) throws BaseException;

    void handleFirstConnection(String url, HttpResponse response, long offset) throws BaseException, RetryException;

    void onChunkRunnableFinished(ChunkRunnable runnable);

    boolean canRetry(BaseException exception);

    void onRetryWithReset(BaseException exception, boolean retry);

    void onChunkDowngradeRetry(BaseException exception);

    RetryCheckStatus onChunkRetry(DownloadSegment chunk, BaseException exception, long downloadedBytes);

    RetryCheckStatus onSingleChunkRetry(BaseException exception, long downloadedBytes);

    DownloadSegment findReusableChunk(int threadIndex);

    void updateHttpStatus(HttpResponse response);

    default void onTotalLengthKnown(long totalBytes) throws BaseException {
        allocateSpace(totalBytes);
    }

    // A first response that means starting over fails the segment download like a bad response.
    default void onFirstResponse(String url, HttpResponse response, long offset) throws BaseException {
        try {
            handleFirstConnection(url, response, offset);
        } catch (RetryException e) {
            throw new BaseException(1004, e.getRetryMessage());
        }
    }
}
