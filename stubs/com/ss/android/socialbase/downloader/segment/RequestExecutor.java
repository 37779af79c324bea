package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.runner.TaskCallback;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ByteDance downloader's segment write loop (its core is not served here): takes
// the filled blocks off the scheduler's queue, writes each into its segment's file and reports
// it as progress, until the scheduler is released; then flushes and closes the writers.
public class RequestExecutor {
    private final DownloadInfo info;
    private final TaskCallback listener;
    private final List<SegmentWriter> writers = new ArrayList<>();
    private volatile boolean cancelled;

    public RequestExecutor(DownloadInfo info, TaskCallback listener, SegmentScheduler scheduler) {
        this.info = info;
        this.listener = listener;
    }

    public synchronized void addWriter(SegmentWriter writer) {
        writers.add(writer);
    }

    public void execute(SegmentScheduler scheduler) throws BaseException {
        try {
            DataBlock block;
            while ((block = scheduler.take()) != null) {
                if (cancelled) {
                    throw new CancelledException("cancelled");
                }
                SegmentWriter writer = block.writer;
                try {
                    if (writer == null) {
                        continue;
                    }
                    if (block.size < 0) {
                        writer.flush();
                    } else {
                        writer.write(block);
                        if (listener != null) {
                            listener.onProgress(block.size);
                        }
                    }
                } finally {
                    scheduler.recycle(block);
                }
            }
        } catch (BaseException e) {
            throw e;
        } catch (Throwable t) {
            DownloadUtils.handleDownloadError(t, "");
        } finally {
            closeWriters();
        }
    }

    private synchronized void closeWriters() {
        for (SegmentWriter writer : writers) {
            try {
                writer.close();
            } catch (Throwable ignored) {
                // a writer that can't sync is closed anyway
            }
            writer.closeQuietly();
        }
        writers.clear();
    }

    public void close() {
    }

    public void cancel() {
        cancelled = true;
    }
}
