package collage.net.download;

// A download to a file.
public class DownloadTask {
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
