package app.adapter.list.bind.notify.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

import app.adapter.list.bind.channel.Callback2;
import app.media.list.gallery.model.Item;

// Shows the scheduled notices (new pictures, time windows) as notifications that open the app,
// and keeps when the last one was shown (seconds).
public final class NotifyManager {
    public static final NotifyManager INSTANCE = new NotifyManager();
    public static final int NOTICE_ID = 0x5105;
    public long last;

    public static NotifyManager getInstance() {
        return INSTANCE;
    }

    public long getLast() {
        return last;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public void showSingle(Context context, List<? extends Item> items, String title, String desc) {
        show(context, title, desc);
    }

    public void showList(Context context, List<? extends Item> items, String title, String desc) {
        show(context, title, desc);
    }

    public void showPair(Context context, String start, String end, String title, String desc) {
        show(context, title, desc);
    }

    public void show(Context context, String title, String desc) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationChannel created = Callback2.INSTANCE.createChannel(context, "");
            manager.createNotificationChannel(created);
            channel = created.getId();
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_menu_gallery)
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTICE_ID, builder.build());
    }
}
