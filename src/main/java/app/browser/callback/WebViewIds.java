/*
 * Holds fixed int constants named for browser layout pieces: progress bar, permission dialog,
 * error view and webview component.
 */
package app.browser.callback;

public final class WebViewIds {
    public static final int tersearch_browser_progress_bar = 2131559776;
    public static final int tersearch_dialog_web_permission = 2131559777;
    public static final int tersearch_error_view = 2131559778;
    public static final int tersearch_video_loading_progress = 2131559779;
    public static final int tersearch_webview_component = 2131559780;
}
