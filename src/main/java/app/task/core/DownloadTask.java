package app.task.core;

// One download: the URL and the file it is written to.
public final class DownloadTask {
    private final String url;
    private final String targetFilePath;

    public DownloadTask(String url, String targetFilePath) {
        this.url = url;
        this.targetFilePath = targetFilePath;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }
}
