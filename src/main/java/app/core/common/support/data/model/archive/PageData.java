package app.core.common.support.data.model.archive;

import org.json.JSONObject;

// A resource pack offered by the server: its id, name, file name and download address.
public class PageData {
    private final int id;
    private final String name;
    private final String filePath;
    private final String url;

    public PageData(int id, String name, String filePath, String url) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.url = url;
    }

    public static PageData fromJson(JSONObject json) {
        return new PageData(json.optInt("id"), json.optString("name"), json.optString("file"), json.optString("url"));
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getUrl() {
        return url;
    }
}
