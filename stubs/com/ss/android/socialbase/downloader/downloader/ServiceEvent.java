package com.ss.android.socialbase.downloader.downloader;

// Stand-in for the ByteDance downloader's service event (its core is not served here).
public class ServiceEvent {
}
