package org.lorvaria.ssplib;

// Stand-in for the SSP ad library's event reports to its analytics server (not served here):
// each report is built as the library asks and then dropped.
public final class SspReporter {
    private SspReporter() {
    }

    public static final class Factory {
        public Factory(SspAdOffer offer) {
        }

        public Report newClickDownloadNotify() { return new Report(); }
        public Report newClickAction(String description, boolean loc) { return new Report(); }
        public Report newClickAction(String imu, String mode, String clickSource, String downUp, boolean imp) { return new Report(); }
        public Report newClickTrack(boolean tracked) { return new Report(); }
        public Report newCloseTracker(boolean tracked) { return new Report(); }
        public Report newDownloadClickOpenApp(boolean ok) { return new Report(); }
        public Report newDownloaded(boolean ok, long length) { return new Report(); }
        public Report newDownloadStart() { return new Report(); }
        public Report newWebDeepLinkResult(boolean ok) { return new Report(); }
        public Report newImpressionTrack(boolean tracked) { return new Report(); }
        public Report newInstalled(long length) { return new Report(); }
        public Report onInstallStatusCheck(boolean installed, boolean delay, String pkg) { return new Report(); }
        public Report newVideoPlayTrack(boolean tracked) { return new Report(); }
        public Report newVideoDisplay(String status) { return new Report(); }
        public Report newAcquire() { return new Report(); }
    }

    public static final class Report {
        public Report extra1(String value) { return this; }
        public Report extra2(String value) { return this; }
        public void report() { }
    }
}
