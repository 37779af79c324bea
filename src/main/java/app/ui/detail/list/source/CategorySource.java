package app.ui.detail.list.source;

import app.ui.detail.page.config.MediaSource;

// The media of one category (by its value and command) of the server's lists.
public final class CategorySource implements MediaSource {
    public final String value;
    public final String name;
    public final int command;
    public final Object extra;

    public CategorySource(String value, String name, int command, Object extra) {
        this.value = value;
        this.name = name;
        this.command = command;
        this.extra = extra;
    }
}
