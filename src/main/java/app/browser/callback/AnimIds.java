/*
 * Holds fixed int constants under animation-style names, nothing else.
 */
package app.browser.callback;

public final class AnimIds {
    public static final int tersearch_window_fade_in = 2130772076;
    public static final int tersearch_window_fade_out = 2130772077;
}
