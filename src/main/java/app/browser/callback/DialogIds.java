/*
 * Holds a single fixed int constant under a dialog-style name.
 */
package app.browser.callback;

public final class DialogIds {
    public static final int tersearch_dialog = 2131887038;
}
