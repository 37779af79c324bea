package app.task.common;

// A download: where it is going and where its file ends up.
public final class Callback2 {
    private final String url;
    private final String targetFilePath;

    public Callback2(String url, String targetFilePath) {
        this.url = url;
        this.targetFilePath = targetFilePath;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTargetFilePath() {
        return targetFilePath;
    }
}
