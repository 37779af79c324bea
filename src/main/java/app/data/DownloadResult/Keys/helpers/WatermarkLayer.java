package app.data.DownloadResult.Keys.helpers;

// A group of filter pages.
public final class WatermarkLayer {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
