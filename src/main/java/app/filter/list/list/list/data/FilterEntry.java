package app.filter.list.list.list.data;

// A camera filter: its name and category, its kind (1 and 4 are downloaded first, 3 has no
// title of its own) and the colour saturation that it gives the picture.
public final class FilterEntry {
    public final int id;
    public final String ratioName;
    public final int categoryId;
    public final String categoryName;
    public final int type;
    public final int downloadProgress;
    public final float saturation;

    public FilterEntry(int id, String ratioName, int categoryId, String categoryName, int type, int downloadProgress, float saturation) {
        this.id = id;
        this.ratioName = ratioName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.type = type;
        this.downloadProgress = downloadProgress;
        this.saturation = saturation;
    }
}
