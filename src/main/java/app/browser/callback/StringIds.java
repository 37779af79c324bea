/*
 * Holds fixed int constants named for user-facing text, such as dialog buttons, permission
 * prompts, SSL errors and upload toasts.
 */
package app.browser.callback;

/**
 * These are compile-time constants, so any class that reads one gets the number copied into its
 * own code. After changing a value here, the classes that read it must be recompiled.
 */
public final class StringIds {
    public static final int cancel = 2131820718;
    public static final int choose_upload_toast = 2131820738;
    public static final int common_accept = 2131821083;
    public static final int common_decline = 2131821084;
    public static final int common_no = 2131821088;
    public static final int common_yes = 2131821091;
    public static final int err_refresh = 2131821255;
    public static final int geolocation_permissions_prompt_dont_share = 2131821473;
    public static final int geolocation_permissions_prompt_message = 2131821474;
    public static final int geolocation_permissions_prompt_share = 2131821475;
    public static final int ok = 2131821941;
    public static final int resource_audio_capture = 2131822234;
    public static final int resource_protected_media_id = 2131822235;
    public static final int resource_video_capture = 2131822237;
    public static final int ssl_dialog_error_message = 2131822389;
    public static final int ssl_dialog_error_title = 2131822390;
    public static final int uploads_disabled_toast = 2131822669;
}
