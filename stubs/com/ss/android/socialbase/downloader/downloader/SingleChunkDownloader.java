package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTarget;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.runner.TaskCallback;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.InputStream;

// Stand-in for the ByteDance downloader's one-connection download (its core is not served
// here): reads the open connection's body into the temp file from the chunk's offset and
// reports each block as progress; a pause or cancel closes the connection.
public class SingleChunkDownloader {
    private final DownloadInfo info;
    private final HttpConnection connection;
    private final DownloadSegment chunk;
    private final TaskCallback callback;
    private volatile boolean stopped;

    public SingleChunkDownloader(DownloadInfo info, String url, HttpConnection connection, DownloadSegment chunk,
                                 TaskCallback callback) {
        this.info = info;
        this.connection = connection;
        this.chunk = chunk;
        this.callback = callback;
    }

    public void download() throws BaseException {
        InputStream input = null;
        DownloadTarget output = null;
        try {
            output = DownloadUtils.createDownloadFile(info, info.getTempPath(), info.getTempName(), -1);
            output.seek(chunk.getCurrentOffset());
            input = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int count;
            while (!stopped && (count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                chunk.setDownloadedBytes(chunk.getDownloadedBytes() + count);
                callback.onProgress(count);
            }
            output.sync();
        } catch (BaseException e) {
            throw e;
        } catch (Throwable t) {
            if (!stopped) {
                DownloadUtils.handleDownloadError(t, "");
            }
        } finally {
            DownloadUtils.closeQuietly(input, output);
            connection.end();
        }
    }

    public void pause() {
        stop();
    }

    public void cancel() {
        stop();
    }

    private void stop() {
        stopped = true;
        connection.cancel();
    }
}
