package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

// Stand-in for the ByteDance downloader's output file (its core is not served here): the temp
// file a download writes into, at any offset. The files name it DownloadTarget,
// DownloadOutputFile and RandomAccessOutputStream; they all point here.
public class DownloadTarget implements Closeable {
    private final RandomAccessFile file;

    public DownloadTarget(File target, int mode) throws BaseException {
        try {
            this.file = new RandomAccessFile(target, "rw");
        } catch (IOException e) {
            throw new BaseException(1036, e);
        }
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        file.write(data, offset, length);
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    public void flush() throws IOException {
        // every write goes straight to the file
    }

    public void sync() throws IOException {
        file.getFD().sync();
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
