/*
 * Raises an error that needs no retry, with code 1013, the same code DownloadOnlyWifiException
 * uses.
 */
package com.ss.android.socialbase.downloader.exception;

import app.adapter.list.bind.StringDecoder;

public class DownloadPauseReserveWifiException extends DownloadRetryNeedlessException {

    public DownloadPauseReserveWifiException() {
        super(1013, StringDecoder.decrypt(""));
    }
}
