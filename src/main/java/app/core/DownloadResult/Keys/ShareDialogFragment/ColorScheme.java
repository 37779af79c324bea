package app.core.DownloadResult.Keys.ShareDialogFragment;

// The colours that the VIP server hands out.
public final class ColorScheme {
    public final int accent;
    public final long background;

    public ColorScheme(int accent, long background) {
        this.accent = accent;
        this.background = background;
    }
}
