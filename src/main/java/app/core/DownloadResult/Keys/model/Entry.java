package app.core.DownloadResult.Keys.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

// An entry of the template server's detail list: its key, text and value, and whether it is chosen.
public final class Entry {
    private final int key;
    private final String text;
    private final int value;
    private boolean selected;

    public Entry(int key, String text, int value, boolean selected) {
        this.key = key;
        this.text = text;
        this.value = value;
        this.selected = selected;
    }

    // Defaults constructor: bit 8 of the mask drops selected (false).
    public Entry(int key, String text, int value, boolean selected, int mask, DefaultConstructorMarker marker) {
        this(key, text, value, (mask & 8) != 0 ? false : selected);
    }
}
