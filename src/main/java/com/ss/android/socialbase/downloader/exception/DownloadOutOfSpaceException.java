/*
 * Reports a download that lacks storage space, with error code 1006 and both byte counts kept in
 * final fields that the getters return unchanged.
 */
package com.ss.android.socialbase.downloader.exception;

import app.adapter.list.bind.StringDecoder;

public class DownloadOutOfSpaceException extends BaseException {

    public final long avaliableSpaceBytes;
    public final long requiredSpaceBytes;

    public DownloadOutOfSpaceException(long avaliableSpaceBytes, long requiredSpaceBytes) {
        // The format gets the required count first and the available count second, the reverse of
        // the constructor's parameter order.
        super(1006, String.format(StringDecoder.decrypt(""),
                String.valueOf(requiredSpaceBytes),
                String.valueOf(avaliableSpaceBytes)));
        this.avaliableSpaceBytes = avaliableSpaceBytes;
        this.requiredSpaceBytes = requiredSpaceBytes;
    }

    public long getAvaliableSpaceBytes() {
        return avaliableSpaceBytes;
    }

    public long getRequiredSpaceBytes() {
        return requiredSpaceBytes;
    }
}
