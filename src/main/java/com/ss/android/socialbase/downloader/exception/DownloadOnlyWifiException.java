package com.ss.android.socialbase.downloader.exception;

import u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480.u97b0u6846u7225.u7babu5010u56ceu697du5843.u69a0u9f16u8772u8d65u7039u6376u5674.StringDecryptor;

public class DownloadOnlyWifiException extends DownloadRetryNeedlessException {

    public DownloadOnlyWifiException() {
        super(1013, StringDecryptor.decrypt(""));
    }
}
