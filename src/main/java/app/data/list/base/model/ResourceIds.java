package app.data.list.base.model;

// What a result screen is opened with: its source, kind, the chosen variant, its page and count.
public class ResourceIds {
    public String URL_FORMAT;
    public String LAST_UPDATE_KEY;
    public String handler;
    public String PAGE_URL_PATH;
    public int cancelButton;
}
