package app.display.core.config;

// Sizes shared by the app's pop-up pages.
public final class DisplayConfig {
    private DisplayConfig() {
    }

    // The space, in dp, left on each side of a pop-up page.
    public static int dialogMargin() {
        return 30;
    }
}
