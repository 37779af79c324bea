/*
 * Holds fixed int constants named for views such as progress indicators, an error retry view and a
 * permission panel.
 */
package app.browser.callback;

public final class ViewIds {
    public static final int error_retry_view = 2131362352;
    public static final int fly_star = 2131362513;
    public static final int lite_webview = 2131363551;
    public static final int progress_bar = 2131363956;
    public static final int progress_indicator = 2131363959;
    /**
     * The five search_web_permission constants share a prefix and have consecutive values.
     */
    public static final int search_web_permission_cancel = 2131364263;
    public static final int search_web_permission_confirm = 2131364264;
    public static final int search_web_permission_desc = 2131364265;
    public static final int search_web_permission_layout = 2131364266;
    public static final int search_web_permission_title = 2131364267;
}
