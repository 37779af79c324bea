package com.ss.android.socialbase.appdownloader;

import com.nornevio.llmbzly.R;

// Stand-in for the ByteDance app downloader's notification resources (its core is not served
// here): the download notification's layout, views, icons and colours, from the app's R.
public final class NotificationResources {
    private NotificationResources() {
    }

    public static int getLayoutId() {
        return R.layout.ttdownloader_notification;
    }

    public static int getRootViewId() {
        return R.id.ttdownloader_root;
    }

    public static int getIconViewId() {
        return R.id.ttdownloader_icon;
    }

    public static int getTitleViewId() {
        return R.id.ttdownloader_title;
    }

    public static int getProgressBarId() {
        return R.id.ttdownloader_progress;
    }

    public static int getNewProgressBarId() {
        return R.id.ttdownloader_progress_new;
    }

    public static int getProgressLayoutId() {
        return R.id.ttdownloader_progress_layout;
    }

    public static int getSizeViewId() {
        return R.id.ttdownloader_size;
    }

    public static int getStatusViewId() {
        return R.id.ttdownloader_status;
    }

    public static int getStatusLayoutId() {
        return R.id.ttdownloader_status_layout;
    }

    public static int getSecondarySizeViewId() {
        return R.id.ttdownloader_size_secondary;
    }

    public static int getSecondaryStatusViewId() {
        return R.id.ttdownloader_status_secondary;
    }

    public static int getActionButtonId() {
        return R.id.ttdownloader_action;
    }

    public static int getDownloadingIconId() {
        return R.drawable.ttdownloader_downloading;
    }

    public static int getDownloadSuccessIconId() {
        return R.drawable.ttdownloader_done;
    }

    public static int getDownloadFailedIconId() {
        return R.drawable.ttdownloader_failed;
    }

    public static int getHighlightBackgroundId() {
        return R.drawable.ttdownloader_highlight;
    }

    public static int getDarkBackgroundColorId() {
        return R.color.ttdownloader_dark_background;
    }
}
