package com.ss.android.socialbase.downloader.network;

// Stand-in for the ByteDance downloader's network quality classes.
public enum NetworkQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
