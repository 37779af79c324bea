package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;

// Stand-in for the ByteDance downloader's call-back for the end of moving a finished file into place.
public interface DownloadCallback {
    void onSuccess();

    void onFailed(BaseException exception);
}
