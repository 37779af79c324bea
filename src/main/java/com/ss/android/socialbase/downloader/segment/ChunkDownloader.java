/*
 * Runs as a worker that keeps taking byte-range segments from a coordinating callback, opens an
 * HTTP connection for each range on its current source, and streams the body into pooled blocks
 * passed to a writer. run drives the loop, downloadSegment wraps each connect-and-read attempt
 * with retry handling, and resetSegmentState closes the connection after every attempt. Other
 * threads steer it through cancel, stop, setPendingLimit and switchSource, which set volatile
 * fields that the read loop checks between blocks. Progress is writtenPosition minus rangeStart,
 * read under the manager's lock, and flushSessionBytes folds it into totalBytes.
 */
package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ContentLengthException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.model.ResponseInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.ExtendedResponse;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SpeedMonitor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.adapter.list.bind.StringDecoder;

public class ChunkDownloader implements Runnable {

    /**
     * Receives every lifecycle callback and also serves as the lock that guards the byte counters
     * and the pending end limit.
     */
    public final ChunkCallback manager;
    public final BufferPool bufferPool;
    public final DownloadInfo downloadInfo;
    public final int taskId;

    public final ConfigManager settings;
    /**
     * Set by cancel; checked after connecting, after the first block, and in the read loop
     * whenever dirty is set.
     */
    public volatile boolean cancelled;

    /**
     * Replaced by switchSource; indexCallback and unindexCallback register and unregister this
     * worker on it.
     */
    public ChunkKey source;
    public HttpConnection connection;
    public String url;
    public String host;
    public ResponseInfo connectionResult;

    /**
     * Counts source switches for the whole worker; switchSource refuses once it reaches 30.
     */
    public int redirectCount;
    /**
     * When set, connectSegment rewrites the start of the URL. tryHttpsFallback sets it at most
     * once per segment, and resetRetryState clears it at the start of each segment.
     */
    public boolean httpsFallback;
    public int retryCount;
    public int maxRetries;
    /**
     * Counts SegmentExceptions across the whole run, not per segment.
     */
    public int errorCount;

    /**
     * Set by stop. downloadSegment clears it and retries the same segment unless deleteOnStop is
     * also set.
     */
    public volatile boolean stopped;
    public volatile boolean deleteOnStop;
    /**
     * Tells the read loop to check the stop, cancel and pending-limit state; those fields are only
     * examined while this is true.
     */
    public volatile boolean dirty;
    public boolean throttled;
    public volatile Segment currentSegment;
    public long rangeStart;
    public volatile long rangeEnd;
    public volatile long startTime;
    public volatile long endTime;
    public volatile long readStartTime;
    public volatile long readEndTime;
    /**
     * Start time of the previous connection attempt. connectSegment compares it to the current
     * time, with a 3000 ms threshold, to choose a createConnection flag.
     */
    public long lastStartTime;
    /**
     * New inclusive end offset requested by setPendingLimit; 0 means nothing is pending.
     */
    public volatile long pendingLimit;
    public Thread workerThread;
    public boolean completed;
    public BaseException lastException;
    public SpeedMonitor speedTracker;
    public Future future;
    public final List<Segment> finishedSegments = new ArrayList<>();
    public String responseTag;
    /**
     * Bytes from earlier sessions, added in by flushSessionBytes.
     */
    public volatile long totalBytes;
    /**
     * Absolute offset just past the last block handed to the writer, or -1 when no session is
     * counting.
     */
    public volatile long writtenPosition = -1;

    public ChunkDownloader(DownloadInfo downloadInfo, SegmentDownloader2 manager, BufferPool bufferPool, ChunkKey key, int taskId) {
        this.downloadInfo = downloadInfo;
        this.manager = manager;
        this.bufferPool = bufferPool;
        // Settings are looked up once per download id and shared by the monitor report and the
        // connection flag.
        this.settings = ConfigManager.obtain(downloadInfo.getId());
        this.source = key;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Lowers the priority of the pool thread for the whole run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            // Recorded so that stop can interrupt a blocked read on this thread.
            workerThread = Thread.currentThread();
            manager.onWorkerStart(this);
            source.indexCallback(this);
            while (true) {
                // A null segment means there is no more work for this worker, and the loop ends.
                Segment current = manager.obtainSegment(this, source);
                if (current == null) {
                    DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
                    break;
                }
                currentSegment = current;
                try {
                    boolean success = downloadSegment(current);
                    if (success) {
                        finishedSegments.add(current);
                    } else {
                        // A failure that follows a cancel is expected, so it is not logged.
                        if (!cancelled) {
                            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + current + StringDecoder.jpegQuality("") + taskId + StringDecoder.jpegQuality("") + lastException);
                        }
                        break;
                    }
                } catch (SegmentException e) {
                    DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + e);
                    // The check comes before the increment, so 50 SegmentExceptions are tolerated.
                    // With errorCount at 50, the 51st ends the loop.
                    if (errorCount >= 50) {
                        DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + errorCount + StringDecoder.jpegQuality("") + taskId);
                        break;
                    }
                    errorCount++;
                    continue;
                } finally {
                    // This runs on success, failure, break and continue alike, so each obtained
                    // segment is always handed back to the manager.
                    currentSegment = null;
                    manager.releaseSegment(this, current);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                // Unregistering and onWorkerEnd run even when the loop ended by an unexpected
                // Throwable.
                source.unindexCallback(this);
                manager.onWorkerEnd(this);
            } catch (Throwable ignored) {
            }
            workerThread = null;
        }
    }

    /**
     * Returns true once the segment has been connected and fully read. A SegmentException
     * propagates to run, and a cancel returns false. A stop retries the same segment, which
     * resumes from its committed offset. Other errors are converted to a BaseException, and
     * handleError decides between another attempt and failure.
     */
    private boolean downloadSegment(Segment segment) throws BaseException {
        boolean success = false;
        resetRetryState();
        while (true) {
            try {
                startSegment(segment);
                readSegment(segment);
                success = true;
                break;
            } catch (SegmentException e) {
                lastException = e;
                throw e;
            } catch (Throwable e) {
                DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + e + StringDecoder.jpegQuality("") + taskId + StringDecoder.jpegQuality("") + stopped + StringDecoder.jpegQuality("") + cancelled);
                if (cancelled) {
                    success = false;
                    break;
                }
                if (stopped) {
                    stopped = false;
                    try {
                        // Clears the interrupt that stop raised, so the next attempt's blocking
                        // calls are not aborted at once.
                        Thread.interrupted();
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                    if (deleteOnStop) {
                        deleteOnStop = false;
                        throw new SegmentException(5, StringDecoder.jpegQuality(""));
                    }
                } else {
                    e.printStackTrace();
                    BaseException baseEx = null;
                    if (e instanceof BaseException) {
                        baseEx = (BaseException) e;
                    } else {
                        try {
                            // handleDownloadError is expected to throw the converted exception. If
                            // it returns normally, baseEx stays null and the attempt counts as a
                            // failure.
                            DownloadUtils.handleDownloadError(e, StringDecoder.jpegQuality(""));
                        } catch (BaseException converted) {
                            baseEx = converted;
                        }
                    }
                    if (baseEx == null || !handleError(segment, baseEx)) {
                        success = false;
                        break;
                    }
                }
            } finally {
                // Runs after every attempt, so each retry opens a fresh connection.
                resetSegmentState();
            }
        }
        return success;
    }

    private void startSegment(Segment segment) throws BaseException, DownloadException {
        connectSegment(segment);
        // The manager sees the response before the source is locked and before any body is read.
        manager.onSegmentConnected(this, segment, source, connectionResult);
        source.lock();
    }

    private void connectSegment(Segment segment) throws BaseException {
        long currentTime = System.currentTimeMillis();
        try {
            startTime = currentTime;
            endTime = 0;
            // Starts at the committed offset, so a retry skips bytes already committed.
            rangeStart = segment.getCommitted();
            rangeEnd = segment.getEnd();

            // An end of 0 or less means open-ended. For example, committed 500 with end 400 fails
            // with code 6.
            if (rangeEnd > 0 && rangeStart > rangeEnd) {
                throw new SegmentException(6, StringDecoder.jpegQuality("") + segment);
            }

            // Each attempt gets a new speed monitor, so querySpeed reflects only the current
            // connection.
            speedTracker = new SpeedMonitor();

            List<NamePair> headers = DownloadUtils.buildRangeHeaders(downloadInfo.getExtraHeaders(), downloadInfo.geteTag(), rangeStart, rangeEnd);
            // The range headers get two more entries carrying the segment index and the task id.
            headers.add(new NamePair(StringDecoder.jpegQuality(""), String.valueOf(segment.getIndex())));
            headers.add(new NamePair(StringDecoder.jpegQuality(""), String.valueOf(taskId)));
            DownloadUtils.addProtectTimeoutHeader(headers, downloadInfo);
            DownloadUtils.addThrottleHeader(headers, downloadInfo);

            String targetUrl = source.name;
            if (httpsFallback && !TextUtils.isEmpty(targetUrl) && targetUrl.startsWith(StringDecoder.jpegQuality(""))) {
                targetUrl = targetUrl.replaceFirst(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
            String targetHost = source.path;

            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + targetUrl + StringDecoder.jpegQuality("") + targetHost + StringDecoder.jpegQuality("") + segment + StringDecoder.jpegQuality("") + taskId);

            this.url = targetUrl;
            this.host = targetHost;

            HttpConnection conn = DownloadConnectionFactory.createConnection(
                    downloadInfo.isNeedDefaultHttpServiceBackUp(),
                    downloadInfo.getMaxBytes(),
                    targetUrl, targetHost, headers,
                    0,
                    currentTime - lastStartTime > 3000 && settings.optInt(StringDecoder.jpegQuality("")) > 0,
                    downloadInfo);

            if (conn == null) {
                throw new BaseException(1022, new IOException(StringDecoder.jpegQuality("")));
            }

            connection = conn;
            connectionResult = new ResponseInfo(targetUrl, conn);

            // Checked after the connection exists, so a cancel that raced with connecting still
            // aborts before any reading.
            if (cancelled) {
                throw new CancelledException(StringDecoder.jpegQuality(""));
            }

            if (conn instanceof ExtendedResponse) {
                ExtendedResponse extendedResp = (ExtendedResponse) conn;
                responseTag = extendedResp.getResponseTag();
            }

            Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + targetUrl + StringDecoder.jpegQuality("") + targetHost + StringDecoder.jpegQuality("") + responseTag + StringDecoder.jpegQuality("") + taskId);

        } catch (BaseException e) {
            throw e;
        } catch (Throwable t) {
            // Non-BaseException failures are converted by handleDownloadError, which rethrows them
            // as BaseException.
            DownloadUtils.handleDownloadError(t, StringDecoder.jpegQuality(""));
        } finally {
            // Recorded whether connecting succeeded or not.
            endTime = System.currentTimeMillis();
        }
    }

    /**
     * Reads the open connection into pooled blocks and hands each one to the writer. bytesRead
     * holds the absolute offset, not a count. The block that crosses expectedEnd is trimmed so no
     * more than one byte past the inclusive end is reported.
     */
    private void readSegment(Segment segment) throws BaseException {
        IStatusQuery bucketWriter = null;
        // Holds a block that has not been handed to the writer yet
        DataBlock currentBlock = null;
        InputStream inputStream = null;
        BufferPool pool = bufferPool;
        readStartTime = System.currentTimeMillis();
        long segmentStart = segment.getCommitted();
        long bytesRead = segmentStart;
        try {
            inputStream = connection.getInputStream();
            if (inputStream == null) {
                throw new BaseException(1042, new IOException(StringDecoder.jpegQuality("")));
            }

            long totalLen = connectionResult.getTotalLength();
            if (totalLen == 0) {
                throw new ContentLengthException(1004, StringDecoder.jpegQuality("") + totalLen);
            }

            // The first block is read before a writer is obtained, so an empty body fails with
            // 1073 without involving the writer.
            currentBlock = readFirstBlock(pool, inputStream);
            if (stopped || cancelled) {
                throw new CancelledException(StringDecoder.jpegQuality(""));
            }
            manager.onReadStart(this, segment);
            bucketWriter = manager.obtainWriter(this, segment);

            long expectedEnd = segment.getEnd();
            // An open-ended segment derives its inclusive end from the total length: start 1000
            // with length 500 gives 1499. A negative length leaves it unbounded at Long.MAX_VALUE.
            if (expectedEnd <= 0) {
                expectedEnd = totalLen > 0 ? totalLen + segmentStart - 1 : Long.MAX_VALUE;
            }

            int chunkBytes = currentBlock.size;
            bytesRead = segmentStart + chunkBytes;
            // Trimming for a first block that overshoots. With start 0, end 99 and a 150-byte
            // block, limitEnd is 100 and trimmed is 100, so the size becomes 100 and bytesRead
            // becomes 100. The early return skips the short-read check.
            if (bytesRead > expectedEnd) {
                long limitEnd = expectedEnd + 1;
                if (bytesRead > limitEnd) {
                    int trimmed = (int) (chunkBytes - (bytesRead - limitEnd));
                    if (trimmed > 0 && trimmed < chunkBytes) {
                        currentBlock.size = trimmed;
                        bytesRead = limitEnd;
                    }
                }
                writtenPosition = bytesRead;
                bucketWriter.write(currentBlock);
                currentBlock = null;
                return;
            }

            writtenPosition = bytesRead;
            bucketWriter.write(currentBlock);
            currentBlock = null;

            while (true) {
                if (dirty) {
                    synchronized (this) {
                        dirty = false;
                        if (stopped || cancelled) {
                            throw new CancelledException(StringDecoder.jpegQuality(""));
                        }
                    }
                    // Under the manager's lock, so the limit cannot change while it is consumed
                    // and compared.
                    synchronized (manager) {
                        if (pendingLimit != 0) {
                            DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + expectedEnd + StringDecoder.jpegQuality("") + pendingLimit + StringDecoder.jpegQuality("") + segment);
                            expectedEnd = consumePendingLimit();
                            // If the new end is already passed, the positions are clamped to
                            // limitEnd and reading stops. Bytes already written past it are only
                            // logged.
                            if (bytesRead > expectedEnd) {
                                long limitEnd = expectedEnd + 1;
                                long overflow = bytesRead - limitEnd;
                                if (overflow > 0) {
                                    DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + overflow);
                                }
                                writtenPosition = limitEnd;
                                bytesRead = limitEnd;
                                break;
                            }
                        }
                    }
                }
                currentBlock = pool.obtain();
                int readCount = inputStream.read(currentBlock.data);
                currentBlock.size = readCount;
                // A -1 read is passed to the writer as the end marker. bucketWriter is then nulled
                // so the finally block does not send a second marker.
                if (readCount == -1) {
                    bucketWriter.write(currentBlock);
                    currentBlock = null;
                    bucketWriter = null;
                    break;
                }

                bytesRead += readCount;
                if (bytesRead <= expectedEnd) {
                    writtenPosition = bytesRead;
                    bucketWriter.write(currentBlock);
                    currentBlock = null;
                    continue;
                }

                // Same trimming as the first block. With expectedEnd 999, a 4096-byte read ending
                // at 1200 is cut to 4096 - 200 = 3896 bytes.
                long limitEnd = expectedEnd + 1;
                if (bytesRead > limitEnd) {
                    int trimmed = (int) (readCount - (bytesRead - limitEnd));
                    if (trimmed > 0 && trimmed < readCount) {
                        currentBlock.size = trimmed;
                        bytesRead = limitEnd;
                    }
                }
                writtenPosition = bytesRead;
                bucketWriter.write(currentBlock);
                currentBlock = null;
                DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + (bytesRead - segmentStart) + StringDecoder.jpegQuality("") + source.name);
                break;
            }

            // A bounded segment whose stream ended early fails with 1051. For example, expectedEnd
            // 999 with the stream ending at 600 fails.
            if (expectedEnd > 0 && expectedEnd != Long.MAX_VALUE && bytesRead <= expectedEnd) {
                throw new BaseException(1051, String.format(StringDecoder.jpegQuality(""), segmentStart, expectedEnd, bytesRead, segmentStart));
            }
        } catch (BaseException e) {
            lastException = e;
            throw e;
        } catch (Throwable t) {
            DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + t + StringDecoder.jpegQuality("") + Log.getStackTraceString(t));
            t.printStackTrace();
            try {
                DownloadUtils.handleDownloadError(t, StringDecoder.jpegQuality(""));
            } catch (BaseException e) {
                lastException = e;
                throw e;
            }
        } finally {
            // The stream is always closed, and the end marker is sent on every path that still
            // holds the writer, including exceptions and the early return.
            DownloadUtils.closeQuietly(new Closeable[]{inputStream});
            // Signal the end of the stream to the writer, reusing an unwritten block when there is one
            if (bucketWriter != null) {
                try {
                    if (currentBlock == null) {
                        currentBlock = pool.obtain();
                    }
                    currentBlock.size = -1;
                    bucketWriter.write(currentBlock);
                    currentBlock = null;
                } catch (Throwable ignored) {
                }
            }
            // A block that never reached the writer goes back to the pool.
            if (currentBlock != null) {
                pool.recycle(currentBlock);
            }

            readEndTime = System.currentTimeMillis();
            // Reported only when this attempt advanced past its start offset.
            if (bytesRead > segmentStart) {
                DownloadMonitor.reportDownloadEvent(settings, downloadInfo, url, host, responseTag, cancelled || stopped, connection, lastException, bytesRead - segmentStart, TimeUnit.MILLISECONDS.toNanos(readEndTime - readStartTime));
            }

            manager.onReadEnd(this, segment);
        }
    }

    private void resetSegmentState() {
        // Keeps the finished attempt's start time for the 3000 ms check. The -1 values mark the
        // worker as idle between attempts.
        lastStartTime = startTime;
        startTime = -1;
        endTime = -1;
        readStartTime = -1;
        readEndTime = -1;
        closeConnection();
    }

    /**
     * Also called from other threads by cancel and stop, so that a blocked read fails and the loop
     * notices the flags.
     */
    private void closeConnection() {
        HttpConnection conn = connection;
        if (conn != null) {
            try {
                DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
                conn.cancel();
                conn.end();
            } catch (Throwable ignored) {
            }
        }
    }

    private void resetRetryState() {
        httpsFallback = false;
        resetRetryCounters();
    }

    private void resetRetryCounters() {
        // A temporary source uses the normal retry count, and any other source uses the backup-URL
        // retry count.
        this.maxRetries = source.temporary ? downloadInfo.getRetryCount() : downloadInfo.getBackUpUrlRetryCount();
        this.retryCount = 0;
    }

    /**
     * Non-positive limits become Long.MAX_VALUE, which removes the end bound. The caller only
     * consumes a non-zero value.
     */
    private long consumePendingLimit() {
        long limit = pendingLimit;
        pendingLimit = 0;
        return limit <= 0 ? Long.MAX_VALUE : limit;
    }

    public void cancel() {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
        // Both flags are set under this object's lock, matching the synchronized check in the read
        // loop.
        synchronized (this) {
            cancelled = true;
            dirty = true;
        }
        closeConnection();
        final Future ref = future;
        if (ref != null) {
            this.future = null;
            try {
                // Interrupts the task through its future. The field is cleared first so the future
                // is cancelled only once.
                ref.cancel(true);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void pause() {
        stop(false);
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public long getTotalBytes() {
        synchronized (manager) {
            // Taken under the manager's lock, so the result and getCurrentBytes see the same flush
            // state.
            return totalBytes + getCurrentBytes();
        }
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void updateSpeed(long duration) {
        long bytesRead = writtenPosition;
        SpeedMonitor monitor = speedTracker;
        // Skipped before the first block of a session, when the position is -1, and before any
        // connection creates a monitor.
        if (bytesRead >= 0 && monitor != null) {
            Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + bytesRead + StringDecoder.jpegQuality("") + taskId);
            monitor.record(bytesRead, duration);
        }
    }

    /**
     * Allows at most 30 switches per worker. Retry counters restart for the new source, but
     * httpsFallback is left as it is.
     */
    public boolean switchSource(ChunkKey newSource) {
        if (redirectCount >= 30) {
            return false;
        }
        redirectCount++;

        ChunkKey oldSource = source;
        if (oldSource != null) {
            oldSource.unindexCallback(this);
        }

        newSource.indexCallback(this);
        this.source = newSource;

        resetRetryCounters();
        return true;
    }

    private boolean handleError(Segment segment, BaseException e) {
        DownloadLogger.error(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + e + StringDecoder.jpegQuality("") + retryCount + StringDecoder.jpegQuality("") + maxRetries);

        lastException = e;
        // The source is bumped and the manager notified on every error, before the retry decision.
        source.bump();

        manager.onSegmentRetry(this, source, segment, e, retryCount, maxRetries);

        // With maxRetries 3, errors one to three retry. The fourth error moves on to the fallback
        // check and then to onSegmentFailed.
        if (retryCount < maxRetries) {
            retryCount++;
            return true;
        }

        boolean retryWithAlternate = tryHttpsFallback(e);
        if (retryWithAlternate) {
            return true;
        }

        manager.onSegmentFailed(this, source, segment, e);
        return false;
    }

    public long getCurrentBytes() {
        synchronized (manager) {
            long written = writtenPosition;
            long start = rangeStart;
            // Returns bytes of the current session only. For example, rangeStart 1000 and
            // writtenPosition 1500 give 500, and a -1 position gives 0.
            if (start < 0 || written <= start) {
                return 0;
            }
            return written - start;
        }
    }

    /**
     * Applies only to an SSL error on a URL with the expected prefix, with the option enabled and
     * not yet used for this segment. On success the retry counters start over.
     */
    private boolean tryHttpsFallback(BaseException e) {
        if (!DownloadUtils.isSslError(e)) {
            return false;
        }
        String currentUrl = source.name;
        if (TextUtils.isEmpty(currentUrl) || !currentUrl.startsWith(StringDecoder.jpegQuality(""))) {
            return false;
        }
        if (!downloadInfo.isNeedHttpsToHttpRetry()) {
            return false;
        }
        if (httpsFallback) {
            return false;
        }
        httpsFallback = true;
        resetRetryCounters();
        return true;
    }

    public void setThrottled(boolean throttled) {
        this.throttled = throttled;
    }

    private DataBlock readFirstBlock(BufferPool bufferPool, InputStream inputStream) throws InterruptedException, BaseException, IOException {
        DataBlock buffer = bufferPool.obtain();
        int bytesRead = -1;
        try {
            bytesRead = inputStream.read(buffer.data);
            if (bytesRead == -1) {
                throw new BaseException(1073, StringDecoder.jpegQuality(""));
            }
            buffer.size = bytesRead;
        } finally {
            // bytesRead is still -1 if read throws, so the block goes back to the pool on an
            // exception as well as on an empty stream.
            if (bytesRead == -1) {
                bufferPool.recycle(buffer);
            }
        }
        return buffer;
    }

    /**
     * Rejects a non-positive limit when the range is bounded, and any limit beyond the current
     * end. With rangeEnd 999, 1500 is refused and 500 is accepted. An open-ended range accepts any
     * value, and the read loop applies it at its next dirty check.
     */
    public boolean setPendingLimit(long limit) {
        long end = rangeEnd;
        if (limit <= 0 && end > 0) {
            return false;
        }
        if (limit > end && end > 0) {
            return false;
        }
        pendingLimit = limit;
        dirty = true;
        return true;
    }

    public void flushSessionBytes() {
        ChunkKey conn = source;
        try {
            synchronized (manager) {
                // Adds the session's bytes to totalBytes and to the source's transferred count.
                // writtenPosition is then reset to -1 so the same bytes are not counted twice.
                long bytesRead = getCurrentBytes();
                if (bytesRead > 0) {
                    totalBytes += bytesRead;
                    conn.addTransferred(bytesRead);
                }
                writtenPosition = -1;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Unlike cancel, this interrupts the worker thread directly. downloadSegment later clears that
     * interrupt and either retries or throws code 5.
     */
    public void stop(boolean deleteOnStop) {
        DownloadLogger.info(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
        synchronized (this) {
            this.deleteOnStop = deleteOnStop;
            stopped = true;
            dirty = true;
        }
        closeConnection();
        Thread thread = workerThread;
        if (thread != null) {
            try {
                Log.i(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
                thread.interrupt();
            } catch (Throwable ignored) {
            }
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public long querySpeed(long startTime, long endTime) {
        SpeedMonitor monitor = speedTracker;
        // Returns -1 before the first connection has created a monitor.
        if (monitor == null) {
            return -1L;
        }
        return monitor.query(startTime, endTime);
    }

    public long getWrittenPosition() {
        return writtenPosition;
    }
}
