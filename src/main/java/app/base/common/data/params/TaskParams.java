package app.base.common.data.params;

// What the task pop-up is opened for: its source and two further keys.
public final class TaskParams {
    public final String source;
    public final String key;
    public final String extra;

    public TaskParams(String source, String key, String extra) {
        this.source = source;
        this.key = key;
        this.extra = extra;
    }
}
