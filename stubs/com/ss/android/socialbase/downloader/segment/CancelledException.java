package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;

// Stand-in for the ByteDance downloader's signal that a segment download was stopped.
public class CancelledException extends BaseException {
    public CancelledException(String message) {
        super(1068, message);
    }
}
