package app.bar.core;

// What a screen's status bar can be asked for.
public final class RendererBean {
    public static final int FLAG_HIDE_STATUS_BAR = 1;

    private RendererBean() {
    }
}
