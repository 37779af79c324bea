/*
 * Raises an error that needs no retry, with code 1013 and a message from StringDecoder.
 */
package com.ss.android.socialbase.downloader.exception;

import app.adapter.list.bind.StringDecoder;

public class DownloadOnlyWifiException extends DownloadRetryNeedlessException {

    public DownloadOnlyWifiException() {
        super(1013, StringDecoder.decrypt(""));
    }
}
