package app.download.DownloadResult.Keys.preview;

// The wallpaper a preview link opens when the link names none in the list: the first.
public final class PreviewDefaults {
    private PreviewDefaults() {
    }

    public static int getDefault() {
        return 0;
    }
}
