package app.main.core.module.wallpaper;

// The server's answer to a download request: the address at which the download task is asked.
public final class DownloadInfo {
    public final String url;

    public DownloadInfo(String url) {
        this.url = url == null ? "" : url;
    }

    public final String getUrl() {
        return url;
    }
}
