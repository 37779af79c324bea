package com.ss.android.socialbase.downloader.runner;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTarget;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.InputStream;

// Stand-in for the ByteDance downloader's chunk download (its core is not served here): one
// range of a file on its own connection, written into the temp file at the range's offset,
// each block reported as progress; a failure goes to the runner, which says whether to retry.
public class ChunkRunnable implements Runnable {
    private final DownloadSegment chunk;
    private final DownloadInfo info;
    private final TaskCallback callback;
    private HttpConnection connection;
    private volatile boolean stopped;

    public ChunkRunnable(DownloadSegment chunk, DownloadTask task, TaskCallback callback) {
        this(chunk, task, null, callback);
    }

    public ChunkRunnable(DownloadSegment chunk, DownloadTask task, HttpConnection connection, TaskCallback callback) {
        this.chunk = chunk;
        this.info = task.getDownloadInfo();
        this.connection = connection;
        this.callback = callback;
        chunk.setListener(this);
    }

    @Override
    public void run() {
        try {
            while (!stopped) {
                long before = chunk.getCurrentOffset();
                try {
                    downloadChunk();
                    return;
                } catch (BaseException e) {
                    if (stopped || callback.onChunkRetry(chunk, e, chunk.getCurrentOffset() - before) == RetryCheckStatus.STOP) {
                        return;
                    }
                }
            }
        } finally {
            callback.onChunkRunnableFinished(this);
        }
    }

    private void downloadChunk() throws BaseException {
        InputStream input = null;
        DownloadTarget output = null;
        try {
            if (connection == null) {
                connection = DownloadConnectionFactory.createConnection(false, 0L, info.getConnectionUrl(), null,
                        DownloadUtils.buildRequestHeaders(info.getExtraHeaders(), info.geteTag(), chunk), 0, false, info);
            }
            output = DownloadUtils.createDownloadFile(info, info.getTempPath(), info.getTempName(), -1);
            output.seek(chunk.getCurrentOffset());
            input = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int count;
            while (!stopped && (count = input.read(buffer)) != -1) {
                long end = chunk.getEndOffset();
                if (end > 0 && chunk.getCurrentOffset() + count > end + 1) {
                    count = (int) (end + 1 - chunk.getCurrentOffset());
                }
                output.write(buffer, 0, count);
                chunk.setDownloadedBytes(chunk.getDownloadedBytes() + count);
                callback.onProgress(count);
                if (end > 0 && chunk.getCurrentOffset() > end) {
                    break;
                }
            }
        } catch (BaseException e) {
            throw e;
        } catch (Throwable t) {
            if (!stopped) {
                DownloadUtils.handleDownloadError(t, "");
            }
        } finally {
            DownloadUtils.closeQuietly(input, output);
            if (connection != null) {
                connection.end();
                connection = null;
            }
        }
    }

    // A split of the chunk gives this runnable a new end.
    public void updateSegment(long endOffset, long length) {
        chunk.endOffset = endOffset;
        chunk.setLength(length);
    }

    public void pause() {
        stop();
    }

    public void cancel() {
        stop();
    }

    private void stop() {
        stopped = true;
        HttpConnection open = connection;
        if (open != null) {
            open.cancel();
        }
    }
}
