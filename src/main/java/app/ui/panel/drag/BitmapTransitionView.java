/*
 * Static attach and detach hooks that take a ClickGuard; both method bodies are empty.
 */
package app.ui.panel.drag;

public final class BitmapTransitionView {
    public static void attach(ClickGuard guard) {}
    public static void detach(ClickGuard guard) {}
}
