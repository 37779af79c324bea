package app.DownloadResult.main.Keys.model.response.list.entry;

// A link of the result page's list, as the server gives it.
public final class LinkItem {
    private final int code;
    private final String name;
    private final String cacheDir;
    private final String extra;

    public LinkItem(int code, String name, String cacheDir, String extra) {
        this.code = code;
        this.name = name;
        this.cacheDir = cacheDir;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getExtra() {
        return extra;
    }
}
