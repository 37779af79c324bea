/*
 * Builds an Android notification and optionally mirrors it in an in-app heads-up dialog.
 * NotificationBuilder wraps a platform Notification.Builder: on Android O and later it makes sure
 * a notification channel exists, its setters forward to the platform builder and record a few
 * values, and build() fills in missing priority and defaults, builds the Notification and attaches
 * the heads-up RemoteViews. The resulting CustomNotifier posts the notification in show(), and
 * when heads-up is enabled it also opens a HeadsUpDialog on the main thread. A five-second timer
 * refreshes that dialog; dragging restarts the timer and dismissing cancels it.
 */
package app.notification.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.notification.ui.headsup.Callback2;
import app.notification.ui.HeadsUpDialog;
import app.adapter.list.bind.StringDecoder;
import com.nornevio.llmbzly.R;

/**
 * Posts a notification and can mirror it in a heads-up dialog.
 */
public class CustomNotifier {
    private Context context;
    private Notification notification;
    private NotificationManager manager;
    private RemoteViews remoteViews;
    private HeadsUpDialog dialog;
    /**
     * Copied from the builder's useHeadsUp flag in build(); show() opens the dialog only when it
     * is true.
     */
    private boolean repeating = false;

    /**
     * Bound to the main looper, so the dialog is created and the timer runs on the UI thread
     * whichever thread calls show().
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Runs five seconds after the dialog is shown or last dragged.
    private Runnable repeater = new Runnable() {
        @Override
        public void run() {
            if (dialog != null) {
                dialog.refresh();
            }
        }
    };


    /**
     * Private, so instances come only from NotificationBuilder.build(), which also sets the
     * repeating flag.
     */
    private CustomNotifier(Context context, Notification notification, RemoteViews remoteViews) {
        this.context = context;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.manager = (NotificationManager) context.getSystemService(StringDecoder.jpegQuality(""));
    }

    /**
     * Posting again with the same id replaces the earlier notification; the dialog is queued on
     * the handler rather than run inline.
     */
    public void show(int id) {
        manager.notify(id, notification);
        if (repeating) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
        }
    }


    /**
     * Replaces any open dialog so that at most one is shown at a time.
     */
    private void showDialog() {
        if (dialog != null) {
            // The old listener is detached before dismissing; otherwise its onDismiss would null
            // the field and cancel the timer after the new dialog is in place.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }

        dialog = new HeadsUpDialog(context, remoteViews, notification);
        dialog.setOnDismissListener(new Callback2.BaseCallback() {
            @Override
            public void onDismiss() {
                dialog.cancel();
                dialog = null;
                // Stops a pending refresh from firing after the dialog is gone.
                handler.removeCallbacks(repeater);
            }
        });

        dialog.setStateDraggingListener(new HeadsUpDialog.StateDraggingListener() {
            @Override
            public void onStateDragging() {
                handler.removeCallbacks(repeater);
                // Removing first and then reposting restarts the countdown, so the refresh comes
                // 5000 ms after the last drag rather than after the first one.
                handler.postDelayed(repeater, 5 * 1000);
            }
        });
        dialog.show();
        // Starts the first countdown once the dialog is visible.
        handler.postDelayed(repeater, 5 * 1000);
    }


    public static class NotificationBuilder {
        private Context context;
        private final NotificationManager manager;
        private Notification notification;
        private Notification.Builder builder;
        private int smallIcon;
        private CharSequence contentTitle, contentText;
        private RemoteViews headsUpView;
        private CustomNotifier notifier;
        private RemoteViews contentView, bigContentView;
        private boolean useContentView = false, useBigContentView = false, useHeadsUp = false;
        // -1 marks a value that was never set
        private int defaults = -1, priority = -1;

        /**
         * Keeps the application context, which is also what the notifier and its dialog receive.
         * On O and later with a manager available, an empty channelGroup selects a default channel
         * id; otherwise the group string serves as both the channel id and its name. A channel is
         * created with high importance only if it does not exist yet. On older releases, or with
         * no manager, the channel-less builder constructor is used.
         */
        public NotificationBuilder(Context context, @Nullable String channelGroup) {
            this.context = context.getApplicationContext();
            manager = (NotificationManager) this.context.getSystemService(StringDecoder.jpegQuality(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                if (TextUtils.isEmpty(channelGroup)) {
                    String channelId = StringDecoder.jpegQuality("");
                    if (manager.getNotificationChannel(channelId) == null) {
                        createChannel(channelId, StringDecoder.jpegQuality(""), NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelId);
                } else {
                    if (manager.getNotificationChannel(channelGroup) == null) {
                        createChannel(channelGroup, channelGroup, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelGroup);
                }

            } else {
                builder = new Notification.Builder(this.context);
            }
        }


        @TargetApi(Build.VERSION_CODES.O)
        private void createChannel(String channelId, String channelName, int levelImportance) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, levelImportance);
            manager.createNotificationChannel(channel);
        }

        /**
         * On N and later the timestamp is shown only if setShowWhen(true) is called, so it is
         * enabled here.
         */
        public NotificationBuilder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public NotificationBuilder setContentText(CharSequence text) {
            contentText = text;
            builder.setContentText(text);
            return this;
        }

        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);

            return this;
        }

        @Deprecated
        public NotificationBuilder setPriority(int pri) {
            // Recording the value stops build() from replacing it with PRIORITY_HIGH.
            priority = pri;
            builder.setPriority(pri);
            return this;
        }

        public NotificationBuilder setTitle(CharSequence title) {
            contentTitle = title;
            builder.setContentTitle(title);
            return this;
        }

        public NotificationBuilder setDefaults(int defs) {
            // Recording the value stops build() from replacing it with DEFAULT_ALL.
            defaults = defs;
            builder.setDefaults(defs);
            return this;
        }

        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /**
         * On O and later, with a non-empty channel id, the sound goes to the channel object
         * returned by the manager and not to the builder. getChannelId() may build a temporary
         * notification to find that id.
         */
        public NotificationBuilder setSound(Uri uri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = manager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(uri);
            }
            return this;

        }

        public NotificationBuilder setGroup(String group) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setGroup(group);
            }
            return this;
        }

        public NotificationBuilder setVibrate(long[] pattern) {
            // Same routing as setSound: on O and later the pattern goes to the channel, otherwise
            // to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = manager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(pattern);
                }
            } else {
                builder.setVibrate(pattern);
            }
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /**
         * Sets the sub text; before Android 7.0 the content info is used instead.
         *
         * @param text set sub text
         * @return NotificationBuilder
         */
        public NotificationBuilder setSubText(CharSequence text) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(text);
            } else {
                builder.setContentInfo(text);
            }
            return this;
        }

        public NotificationBuilder setSmallIcon(int icon) {
            smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        public NotificationBuilder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public NotificationBuilder setCustomHeadsUpView(RemoteViews headsUpView) {
            // The view is always stored for build() and the dialog, but it is handed to the
            // platform builder only on O and later.
            this.headsUpView = headsUpView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomHeadsUpContentView(headsUpView);
            }
            return this;
        }

        /**
         * Generates a default heads-up layout only when none was supplied and a small icon was
         * set. It uses the title and text recorded by the setters, so those must be called before
         * build(). Going through setCustomHeadsUpView also stores the result in headsUpView.
         */
        private void buildHeadsUpView() {
            if (headsUpView == null && smallIcon != 0) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_default_head_up);
                views.setImageViewResource(R.id.img_icon_hide, smallIcon);
                views.setTextViewText(R.id.tv_title_normal, contentTitle);
                views.setTextViewText(R.id.tv_content_normal, contentText);
                setCustomHeadsUpView(views);
            }
        }

        public CustomNotifier build() {
            // On API 21 through 25, any priority or defaults left at -1 are set to PRIORITY_HIGH
            // and DEFAULT_ALL. On O and later the channel's importance plays this role.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }

                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }

            }

            notification = builder.build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Assigned directly on Lollipop and later, even when headsUpView is null.
                notification.headsUpContentView = headsUpView;
            } else {
                if (useHeadsUp) {
                    buildHeadsUpView();
                }
            }

            // Custom content views override the built layout only when their flags are set.
            if (useContentView) {
                notification.contentView = contentView;
            }
            if (useBigContentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = bigContentView;
            }

            // The notifier receives headsUpView, which is the view the dialog renders.
            notifier = new CustomNotifier(context, notification, headsUpView);
            notifier.repeating = useHeadsUp;
            return notifier;
        }


        /**
         * Before build() this builds a throwaway notification from the current builder state just
         * to read its channel; before O it returns an empty string.
         */
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return (notification != null ? notification : builder.build()).getChannelId();
            }
            return "";
        }

        /**
         * Null until build() has been called.
         */
        public Notification getNotification() {
            return notification;
        }
    }
}
