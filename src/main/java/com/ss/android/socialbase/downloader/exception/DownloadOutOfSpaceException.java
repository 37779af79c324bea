package com.ss.android.socialbase.downloader.exception;

import u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480.u97b0u6846u7225.u7babu5010u56ceu697du5843.u69a0u9f16u8772u8d65u7039u6376u5674.StringDecryptor;

public class DownloadOutOfSpaceException extends BaseException {

    public final long avaliableSpaceBytes;
    public final long requiredSpaceBytes;

    public DownloadOutOfSpaceException(long avaliableSpaceBytes, long requiredSpaceBytes) {
        super(1006, String.format(StringDecryptor.decrypt(""),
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
