package com.ss.android.downloadad.api.model;

// Stand-in for the ByteDance ad downloader's ad download model: the download it stands for and its state.
public interface DownloadAdModel {
    int getId();

    int getStatus();
}
