package com.ss.android.socialbase.downloader.exception;

// Stand-in for the ByteDance downloader's signal that the file is already there (its core is not served here).
public class DownloadFileExistsException extends BaseException {
    private final String targetPath;

    public DownloadFileExistsException(String targetPath) {
        super(1009, targetPath);
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
