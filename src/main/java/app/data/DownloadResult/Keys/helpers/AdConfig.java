package app.data.DownloadResult.Keys.helpers;

// The server's counts for the filter pages: how many items are free at first, and after that.
public final class AdConfig {
    private int firstCount;
    private int secondCount;

    public final int getFirstCount() {
        return firstCount;
    }

    public final int getSecondCount() {
        return secondCount;
    }
}
