package app.adapter.list.bind.story.preload;

import kotlin.jvm.internal.DefaultConstructorMarker;

// One video to fetch ahead into the video cache: the page being shown has priority -1 and is
// fetched first; whole asks for the whole video rather than its first bytes.
public final class PreloadRequest {
    public final String url;
    public final int priority;
    public final boolean whole;

    public PreloadRequest(String url, int priority, boolean whole) {
        this.url = url;
        this.priority = priority;
        this.whole = whole;
    }

    public PreloadRequest(String url, int priority, boolean whole, int mask, DefaultConstructorMarker marker) {
        this(url, priority, (mask & 4) != 0 ? false : whole);
    }
}
