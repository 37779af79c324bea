package app.ads.image.dialog.fragment.model;

// One effect that the page offers: the group it is listed under, its id and title, the code that the image server
// knows it by, and its icon.
public final class MaterialItem {
    public final String key;
    public final String id;
    public final String title;
    public final int code;
    public final String iconUrl;

    public MaterialItem(String key, String id, String title, int code, String iconUrl) {
        this.key = key;
        this.id = id;
        this.title = title;
        this.code = code;
        this.iconUrl = iconUrl;
    }

    public final String getKey() {
        return key;
    }

    public final String CACHE_KEY_PREFIX() {
        return id;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
