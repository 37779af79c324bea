/*
 * Builds and posts a custom download notification for one download task, based on the task's
 * status, byte counts and per-download ConfigManager values. updateNotification calls
 * buildNotification, which turns the status into a type and gets a builder from
 * createNotificationBuilder and a layout from createRemoteViews. It then fills in the title,
 * progress bar, size and status texts and the action button for that type, and attaches
 * PendingIntents to DownloadHandlerService through createActionIntent. updateDownloadInfo copies
 * savePath, fileName and extra from the latest DownloadInfo, and extra later decides whether the
 * action button is hidden.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.AppDownloadHelper;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.NotificationResources;
import com.ss.android.socialbase.appdownloader.ResourceHelper;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTask;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import app.adapter.list.bind.StringDecoder;

/**
 * Status, byte counts, title, timestamp, notify count, showNotification, setOngoing and the
 * notification field are all used here without being defined in this class, so they come from
 * NotificationTask.
 */
public class DownloadNotification extends NotificationTask {

    /**
     * Holds the application context rather than the context passed in; it supplies the package
     * name for RemoteViews, the PendingIntents and the string resources.
     */
    public final Context appContext;
    public final Resources resources;
    public String savePath;
    public String fileName;
    /**
     * Read only by shouldHideActionButton for types 1, 4 and 2, where it decides whether the
     * action button is shown.
     */
    public String extra;

    /**
     * The id and channel id go to the superclass, and resources are resolved once from the
     * application context; a null context throws here.
     */
    public DownloadNotification(Context context, int notificationId, String channelId, String savePath, String fileName, String extra) {
        super(notificationId, channelId);
        this.savePath = savePath;
        this.fileName = fileName;
        this.extra = extra;
        this.appContext = context.getApplicationContext();
        this.resources = appContext.getResources();
    }

    /**
     * Returns null for a type of 0, with no builder created; otherwise it returns a notification
     * whose contentView is the filled layout. isUpdate becomes the indeterminate flag of the
     * progress bar, and baseException is read only in the type 3 branch, where null is handled.
     */
    private Notification buildNotification(BaseException baseException, boolean isUpdate) {
        // Map the download status to a notification type; 0 means nothing to show
        int currentStatus = getStatus();
        int statusType = AppDownloadHelper.getNotificationType(currentStatus);
        if (statusType == 0) {
            return null;
        }
        
        NotificationCompat.Builder builder = createNotificationBuilder();
        // Uses the task's stored time instead of the current time, so rebuilding the notification
        // keeps the same timestamp.
        builder.setWhen(getWhen());

        int downloadId = getId();
        ConfigManager configManager = ConfigManager.obtain(downloadId);

        // Grouping needs API 24 or later and a config value of exactly 1, which defaults to 0;
        // each notification joins the group as a member, never as its summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            configManager.optInt(StringDecoder.jpegQuality(""), 0) == 1) {
            builder.setGroup(StringDecoder.jpegQuality(""));
            builder.setGroupSummary(false);
        }

        // A result of 0 means no icon is known, so setSmallIcon is skipped rather than called with
        // an invalid resource.
        int smallIconRes = getSmallIconRes(statusType, downloadId);
        if (smallIconRes != 0) {
            builder.setSmallIcon(smallIconRes);
        }

        // Types 1 and 4 are ongoing
        if (statusType == 1 || statusType == 4 || statusType == 2) {
            builder.setContentIntent(createActionIntent(StringDecoder.jpegQuality(""), statusType, downloadId));
            builder.setOngoing(statusType == 1 || statusType == 4);
            builder.setAutoCancel(false);
        } else if (statusType == 3) {
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            String action;
            if (currentStatus != -1 && currentStatus != -4) {
                action = StringDecoder.jpegQuality("");
                // For status -3 with this config value at 0 (default 1), auto-cancel is turned
                // off, and the notification is ongoing only while getNotifyCount() is 0, so only
                // the first showing is pinned.
                if (currentStatus == -3 && configManager.optInt(StringDecoder.jpegQuality(""), 1) == 0) {
                    builder.setAutoCancel(false);
                    if (getNotifyCount() > 0) {
                        builder.setOngoing(false);
                    } else {
                        builder.setOngoing(true);
                    }
                }
            } else {
                action = StringDecoder.jpegQuality("");
            }
            builder.setContentIntent(createActionIntent(action, statusType, downloadId));
            builder.setDeleteIntent(createActionIntent(StringDecoder.jpegQuality(""), statusType, downloadId));
        }

        long curBytes = getCurBytes();
        long totalBytes = getTotalBytes();
        // Calculate download progress percentage
        int realProgress = 0;
        // The multiplication is done in long so large files don't overflow int, and a total of 0
        // or less leaves the progress at 0 instead of dividing by zero. For example, 30 of 120
        // bytes gives 3000 / 120 = 25.
        if (totalBytes > 0) {
            realProgress = (int) ((curBytes * 100) / totalBytes);
        }
        String subTitle = getTitle();
        if (TextUtils.isEmpty(subTitle)) {
            // An empty task title falls back to a string resource, so the title view never shows
            // blank.
            subTitle = resources.getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
        }
        RemoteViews remoteViews = createRemoteViews();
        // position is reused for the action button id and re-read before each later use.
        int position = NotificationResources.getActionButtonId();
        boolean hasJumpPermission = ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) == 1;
        // The button gets its own click intent only when this config value is not 1.
        if (!hasJumpPermission) {
            remoteViews.setOnClickPendingIntent(position, createActionIntent(StringDecoder.jpegQuality(""), statusType, downloadId));
        }
        // At a config value of 1 or more, setInt calls the view method named by the key string
        // with the highlight background id, and the text colour -1 (0xFFFFFFFF) makes the text
        // opaque white.
        if (ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) >= 1) {
            int colorId = NotificationResources.getHighlightBackgroundId();
            remoteViews.setInt(position, StringDecoder.jpegQuality(""), colorId);
            remoteViews.setTextColor(position, -1);
        }
        // Set progress bar title
        remoteViews.setTextViewText(NotificationResources.getTitleViewId(), subTitle);
        // getLargeIconRes returns a progress bar view id, which is given a max of 100 and the
        // computed percentage.
        int iconId = getLargeIconRes(downloadId);
        remoteViews.setViewVisibility(iconId, View.VISIBLE);
        remoteViews.setProgressBar(iconId, 100, realProgress, isUpdate);

        int iconId2 = NotificationResources.getIconViewId();
        if (smallIconRes != 0) {
            // The icon view mirrors the small icon only when one was resolved.
            remoteViews.setImageViewResource(iconId2, smallIconRes);
        }

        // With this config value at 1 or more, a cached bitmap for the download replaces the icon,
        // and the named int property is reset to 0 first; without a bitmap, the highlight
        // background is applied instead.
        if (ConfigManager.obtain(downloadId).optInt(StringDecoder.jpegQuality("")) >= 1) {
            Bitmap bitmap = ConfigManager.getInstance().getIcon(downloadId);
            if (bitmap != null) {
                remoteViews.setInt(iconId2, StringDecoder.jpegQuality(""), 0);
                remoteViews.setImageViewBitmap(iconId2, bitmap);
            } else {
                int colorId = NotificationResources.getHighlightBackgroundId();
                remoteViews.setInt(iconId2, StringDecoder.jpegQuality(""), colorId);
            }
        }

        // Texts for the size views, the status views and the action button
        String statusContent = "";
        // Every branch below assigns buttonText and statusText, while statusContent keeps the
        // empty default unless a branch sets it.
        String buttonText;
        String statusText;
        if (statusType == 1 || statusType == 4) {
            // The size line is the formatted current bytes, a separator string and the formatted
            // total bytes.
            statusContent = AppDownloadHelper.formatSize(getCurBytes()) + StringDecoder.jpegQuality("") + AppDownloadHelper.formatSize(getTotalBytes());

            // Type 1 with status 11 gets one string, other type 1 statuses get a second, and type
            // 4 gets a third.
            int textId = statusType == 1
                    ? getStatus() == 11
                    ? ResourceHelper.getStringId(StringDecoder.jpegQuality(""))
                    : ResourceHelper.getStringId(StringDecoder.jpegQuality(""))
                    : ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
            statusText = appContext.getResources().getString(textId);
            buttonText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));

            remoteViews.setViewVisibility(getLargeIconRes(downloadId), View.VISIBLE);
            remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.VISIBLE);

            position = NotificationResources.getActionButtonId();
            // extra decides the button's visibility first, but a config value of 2 or more then
            // hides it whatever extra says.
            if (AppDownloadHelper.shouldHideActionButton(extra)) {
                remoteViews.setViewVisibility(position, View.GONE);
            } else {
                remoteViews.setViewVisibility(position, View.VISIBLE);
            }

            if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2) {
                remoteViews.setViewVisibility(position, View.GONE);
            }
        } else if (statusType == 2) {
            statusContent = AppDownloadHelper.formatSize(getCurBytes()) + StringDecoder.jpegQuality("") + AppDownloadHelper.formatSize(getTotalBytes());
            statusText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
            buttonText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
            // With this config value at 1, progress is shown only once it reaches the threshold,
            // which defaults to 70. At 65% the status layout is shown with a different status text
            // and the secondary size view is hidden; at 80% the progress layout is shown.
            if (configManager.optInt(StringDecoder.jpegQuality("")) == 1) {
                if (realProgress >= configManager.optInt(StringDecoder.jpegQuality(""), 70)) {
                    remoteViews.setViewVisibility(getLargeIconRes(downloadId), View.VISIBLE);
                    remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.VISIBLE);
                    remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.GONE);
                } else {
                    remoteViews.setViewVisibility(getLargeIconRes(downloadId), View.GONE);
                    remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.GONE);
                    remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.VISIBLE);
                    remoteViews.setViewVisibility(NotificationResources.getSecondarySizeViewId(), View.GONE);
                    statusText = resources.getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
                }
            } else {
                // In this branch the progress layout is always visible, but the bar inside it is
                // visible only at a config value of 2 or more.
                remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.VISIBLE);
                int progressBarId = getLargeIconRes(downloadId);
                if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2) {
                    remoteViews.setViewVisibility(progressBarId, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(progressBarId, View.GONE);
                }
                remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.GONE);
            }

            position = NotificationResources.getActionButtonId();
            if (AppDownloadHelper.shouldHideActionButton(extra)) {
                remoteViews.setViewVisibility(position, View.GONE);
            } else {
                remoteViews.setViewVisibility(position, View.VISIBLE);
                if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2) {
                    // When the button is visible and the config value is 2 or more, the sizes are
                    // rebuilt with formatSize's false flag.
                    statusContent = AppDownloadHelper.formatSize(getCurBytes(), false) + StringDecoder.jpegQuality("") + AppDownloadHelper.formatSize(getTotalBytes(), false);
                }
            }
        } else if (statusType == 3) {
            // Looked up from Downloader and possibly null; every later use either checks for null
            // or passes it to a helper.
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadConnectionFactory.getAppContext()).getDownloadInfo(downloadId);
            if (getStatus() != -1 && getStatus() != -4) {
                // For status -3, the texts depend on whether the mime type equals a key string
                // and, if it does, on whether isAppInstalled reports the app; with the config
                // boolean at its default of true, the flag passed in is false.
                if (getStatus() == -3) {
                    String totalSize = AppDownloadHelper.formatSize(getTotalBytes());
                    int textId;
                    int buttonTextId;
                    if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMimeType()) 
                            && downloadInfo.getMimeType().equals(StringDecoder.jpegQuality(""))) {
                        boolean result = !configManager.optBoolean(StringDecoder.jpegQuality(""), true);
                        if (AppDownloadHelper.isAppInstalled(appContext, downloadInfo, result)) {
                            textId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                            buttonTextId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                        } else {
                            textId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                            buttonTextId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                        }
                    } else {
                        textId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                        // When the mime type doesn't match, a task pending in DownloadDispatcher
                        // switches the status text, and a buttonTextId of 0 leaves no button text.
                        if (DownloadDispatcher.getInstance().getPendingTask(downloadId) != null) {
                            textId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                        }
                        buttonTextId = 0;
                    }

                    statusText = resources.getString(textId);
                    builder.setContentText(statusText);
                    if (buttonTextId != 0) {
                        statusContent = resources.getString(buttonTextId);
                    }
                    // A config value of 1 puts the button string on the action button and hides
                    // the secondary size; otherwise the button is hidden.
                    if (configManager.optInt(StringDecoder.jpegQuality("")) == 1) {
                        remoteViews.setTextViewText(NotificationResources.getActionButtonId(), statusContent);
                        remoteViews.setViewVisibility(NotificationResources.getSecondarySizeViewId(), View.GONE);
                    } else {
                        remoteViews.setViewVisibility(NotificationResources.getActionButtonId(), View.GONE);
                    }
                    // The values are swapped so the button gets the button string (empty when
                    // buttonTextId was 0, which hides it later) and the size views show only the
                    // total size.
                    buttonText = statusContent;
                    statusContent = totalSize;
                } else {
                    // Other type 3 statuses clear both texts, so the button is hidden at the end.
                    statusText = "";
                    buttonText = "";
                }
            } else {
                // For statuses -1 and -4, a size line appears only at a config value of 2 or more,
                // status -1 and a network or retryable error; otherwise the size views stay empty.
                if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2 
                        && getStatus() == -1 
                        && (DownloadUtils.isNetworkError(baseException) 
                        || DownloadUtils.isRetryableException(baseException))) {
                    statusContent = AppDownloadHelper.formatSize(getCurBytes()) + 
                            StringDecoder.jpegQuality("") + 
                            AppDownloadHelper.formatSize(getTotalBytes());
                }
                remoteViews.setViewVisibility(NotificationResources.getSecondarySizeViewId(), View.GONE);
                // The status text is chosen in order: error code 1006 first, then the retryable
                // install check, which has its own wifi-only text, then a generic string.
                if (baseException != null && baseException.getErrorCode() == 1006) {
                    statusText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
                } else if (isRetryableInstallError(baseException, configManager, downloadInfo)) {
                    int statusStringId;
                    if (downloadInfo != null && downloadInfo.isOnlyWifi()) {
                        statusStringId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                    } else {
                        statusStringId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                    }
                    statusText = appContext.getResources().getString(statusStringId);
                } else {
                    statusText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
                }

                buttonText = appContext.getResources().getString(ResourceHelper.getStringId(StringDecoder.jpegQuality("")));
                // The button is hidden even though buttonText is non-empty; the text is still set
                // at the end, and only the wifi-only case further down makes the button visible
                // again.
                remoteViews.setViewVisibility(NotificationResources.getActionButtonId(), View.GONE);
                if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2 &&
                        getStatus() == -1) {
                    // At a config value of 2 or more with status -1, a network error blocked by
                    // the wifi-only rule gets its own title and waiting button text, and any other
                    // network error gets a retry text.
                    if (DownloadUtils.isNetworkError(baseException)) {
                        if (DownloadUtils.isWifiOnlyBlocked(baseException, downloadInfo)) {
                            int titleResId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                            statusText = appContext.getResources().getString(titleResId);
                            int waitingResId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                            buttonText = appContext.getResources().getString(waitingResId);
                        } else {
                            int retryResId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                            statusText = appContext.getResources().getString(retryResId);
                        }
                    } else if (DownloadUtils.isRetryableException(baseException)) {
                        int resumeResId = ResourceHelper.getStringId(StringDecoder.jpegQuality(""));
                        // The string is formatted with the remaining bytes; for example, 100 total
                        // and 40 current gives formatBytes(60).
                        statusText = appContext.getResources().getString(resumeResId, AppDownloadHelper.formatBytes(getTotalBytes() - getCurBytes()));
                    }
                }
            }

            // By default, type 3 shows the status layout and hides the progress layout and bar.
            remoteViews.setViewVisibility(getLargeIconRes(downloadId), View.GONE);
            remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.VISIBLE);
            remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.GONE);

            // The same condition as the size line above (config value of 2 or more, status -1,
            // network or retryable error) switches back to the progress layout. The button becomes
            // visible, with plain sizes, only when the error is blocked by the wifi-only rule.
            if (configManager.optInt(StringDecoder.jpegQuality("")) >= 2) {
                if (getStatus() == -1) {
                    if (DownloadUtils.isNetworkError(baseException) 
                            || DownloadUtils.isRetryableException(baseException)) {
                        remoteViews.setViewVisibility(getLargeIconRes(downloadId), View.VISIBLE);
                        remoteViews.setViewVisibility(NotificationResources.getStatusLayoutId(), View.GONE);
                        remoteViews.setViewVisibility(NotificationResources.getProgressLayoutId(), View.VISIBLE);

                        int visibility = NotificationResources.getActionButtonId();
                        if (DownloadUtils.isWifiOnlyBlocked(baseException, downloadInfo)) {
                            remoteViews.setViewVisibility(visibility, View.VISIBLE);
                            statusContent = AppDownloadHelper.formatSize(getCurBytes(), false) + StringDecoder.jpegQuality("") + AppDownloadHelper.formatSize(getTotalBytes(), false);
                        } else {
                            remoteViews.setViewVisibility(visibility, View.GONE);
                        }
                    }
                }
            }
        } else {
            // A type other than 0 through 4 gets empty texts, and the button is hidden below.
            buttonText = "";
            statusText = "";
        }

        // The same size and status texts go to both the primary and secondary views; the earlier
        // visibility calls decide which of them shows.
        remoteViews.setTextViewText(NotificationResources.getSizeViewId(), statusContent);
        remoteViews.setTextViewText(NotificationResources.getStatusViewId(), statusText);
        remoteViews.setTextViewText(NotificationResources.getSecondarySizeViewId(), statusContent);
        remoteViews.setTextViewText(NotificationResources.getSecondaryStatusViewId(), statusText);

        position = NotificationResources.getActionButtonId();
        // An empty button text hides the button; otherwise only the text is set and the visibility
        // chosen earlier is kept.
        if (TextUtils.isEmpty(buttonText)) {
            remoteViews.setViewVisibility(position, View.GONE);
        } else {
            remoteViews.setTextViewText(position, buttonText);
        }

        boolean isOnGoing = false;
        // A config value of 1 forces auto-cancel, and a second value (default 0) then decides
        // ongoing. isOnGoing is true only on that path, so the task's own ongoing state follows
        // this flag, not the builder's earlier setOngoing calls.
        if (configManager.optInt(StringDecoder.jpegQuality("")) == 1) {
            builder.setAutoCancel(true);
            if (configManager.optInt(StringDecoder.jpegQuality(""), 0) == 1) {
                builder.setOngoing(true);
                isOnGoing = true;
            } else {
                builder.setOngoing(false);
            }
        }

        Notification notification = builder.build();
        if (isOnGoing) {
            // The ongoing flag is also set directly on the built notification's flags.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            setOngoing(true);
        } else {
            setOngoing(false);
        }

        // Assigned after build(), so the custom layout replaces whatever content view the builder
        // produced.
        notification.contentView = remoteViews;
        return notification;
    }

    /**
     * Inflates the notification layout, and on API 21 or later tints the root view with the dark
     * background colour when dark mode is on; any Throwable from that step is ignored, so the
     * untinted layout is still returned.
     */
    private RemoteViews createRemoteViews() {
        int layoutId = NotificationResources.getLayoutId();
        RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), layoutId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                boolean isDarkMode = AppDownloadHelper.isDarkMode(appContext);
                if (isDarkMode) {
                    int position = NotificationResources.getRootViewId();
                    int colorId = NotificationResources.getDarkBackgroundColorId();
                    remoteViews.setInt(position, StringDecoder.jpegQuality(""), appContext.getResources().getColor(colorId));
                }
            } catch (Throwable e) {
                // Ignore
            }
        }
        return remoteViews;
    }

    /**
     * Below API 26 the builder is made without a channel. From API 26 on, the channel id from
     * AppDownloader is used, or the default one when it is empty, and a registered builder factory
     * takes the place of the plain constructor.
     */
    private NotificationCompat.Builder createNotificationBuilder() {
        NotificationCompat.Builder builder;
        String channelId = AppDownloader.getInstance().getNotificationChannelId();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Notification channels only exist from Android 8.0 on
            builder = new NotificationCompat.Builder(appContext);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = AppDownloadHelper.getDefaultChannelId(appContext);
            }

            try {
                if (AppDownloader.getInstance().getNotificationBuilderFactory() != null) {
                    builder = AppDownloader.getInstance().getNotificationBuilderFactory().createBuilder(appContext, channelId);
                } else {
                    builder = new NotificationCompat.Builder(appContext, channelId);
                }
            } catch (NoSuchMethodError e) {
                // Older support libraries lack the constructor taking a channel id
                builder = new NotificationCompat.Builder(appContext);
            }
        }
        return builder;
    }

    /**
     * Calls super first, then copies the save path, name and extra; a null downloadInfo throws.
     */
    @Override
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        super.updateDownloadInfo(downloadInfo);
        this.savePath = downloadInfo.getSavePath();
        this.fileName = downloadInfo.getName();
        this.extra = downloadInfo.getExtra();
    }

    @Override
    public void updateNotification(BaseException baseException, boolean isUpdate) {
        if (appContext == null) {
            return;
        }

        try {
            notification = buildNotification(baseException, isUpdate);
            showNotification(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Whether installation error is retryable
    private boolean isRetryableInstallError(BaseException baseException, ConfigManager configRepository, 
                                            DownloadInfo downloadInfo) {
        // True only when there is an exception with code 1013 or 1049, a DownloadInfo whose mime
        // type is contained in the key string (a substring test, not equality) and a config value
        // of 1 (default 0).
        return baseException != null && 
                (baseException.getErrorCode() == 1013 || 
                        baseException.getErrorCode() == 1049) && 
                downloadInfo != null && downloadInfo.getMimeType() != null && 
                StringDecoder.jpegQuality("").contains(downloadInfo.getMimeType()) && 
                configRepository.optInt(StringDecoder.jpegQuality(""), 0) == 1;
    }

    /**
     * A config value of 1 returns the failed icon for every type; otherwise types 1 and 4 get the
     * downloading icon, 2 the success icon, 3 the failed icon, and any other type 0.
     */
    private int getSmallIconRes(int statusType, int downloadId)
    {
        ConfigManager configManager = ConfigManager.obtain(downloadId);
        if (configManager.optInt(StringDecoder.jpegQuality("")) == 1) {
            return NotificationResources.getDownloadFailedIconId();
        }

        if (statusType == 1 || statusType == 4) {
            return NotificationResources.getDownloadingIconId();
        }
        if (statusType == 2) {
            return NotificationResources.getDownloadSuccessIconId();
        }
        if (statusType == 3) {
            return NotificationResources.getDownloadFailedIconId();
        }
        return 0;
    }

    /**
     * Builds an explicit intent to DownloadHandlerService carrying the download id, the type and a
     * true flag. The download id is the request code, and because the action takes part in
     * PendingIntent matching, each action of a download keeps its own PendingIntent, whose extras
     * FLAG_UPDATE_CURRENT replaces. FLAG_IMMUTABLE satisfies the mutability flag Android 12
     * requires.
     */
    private PendingIntent createActionIntent(String action, int statusType, int id) {
        Intent intent = new Intent(appContext, DownloadHandlerService.class);
        intent.setAction(action);
        intent.putExtra(StringDecoder.jpegQuality(""), id);
        intent.putExtra(StringDecoder.jpegQuality(""), statusType);
        intent.putExtra(StringDecoder.jpegQuality(""), true);
        return PendingIntent.getService(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * mode is the download id at every call in this class; a config value of 1 or more picks the
     * new progress bar view, and any lower value picks the classic one.
     */
    private int getLargeIconRes(int mode) {
        ConfigManager configManager = ConfigManager.obtain(mode);
        int backdropId = configManager.optInt(StringDecoder.jpegQuality("")) >= 1 ? NotificationResources.getNewProgressBarId() : NotificationResources.getProgressBarId();
        return backdropId;
    }
}
