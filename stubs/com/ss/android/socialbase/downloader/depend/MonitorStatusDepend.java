package com.ss.android.socialbase.downloader.depend;

// Stand-in for the ByteDance downloader's host monitor that names the extra states it wants reported.
public interface MonitorStatusDepend extends MonitorDepend {
    int[] getMonitorStatus();
}
