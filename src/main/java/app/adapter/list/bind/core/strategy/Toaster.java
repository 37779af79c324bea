package app.adapter.list.bind.core.strategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.AppContextHolder;
import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.ScheduledTask;
import app.adapter.list.bind.core.TaskItem;

import kotlin.Pair;

// The base of the scheduled task strategies. A strategy runs a task's entries of its type (by
// messages to the task's handler: 1001 run an entry, 1002 the task is due, 1007 not ready yet) and
// counts the task's runs of the day, which stop at the task's limit.
public abstract class Toaster<T> {
    public SharedPreferences prefs;

    public abstract int getType();

    public abstract T process(Handler handler, ScheduledTask bean, int current);

    public final void ensureInit() {
        if (prefs == null) {
            prefs = AppContextHolder.getContext().getSharedPreferences(Toaster.class.getName(), Context.MODE_PRIVATE);
        }
    }

    // A new day starts the count again.
    public final void prepare() {
        ensureInit();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(prefs.getString("day", ""))) {
            prefs.edit().putString("day", today).putInt("runs" + getType(), 0).apply();
        }
    }

    // The runs of the day so far.
    public final int getThreshold() {
        prepare();
        return prefs.getInt("runs" + getType(), 0);
    }

    public final void notifyNotReady(Handler handler) {
        handler.sendEmptyMessage(1007);
    }

    public final void deliver(Handler handler, TaskSettings callback) {
        prefs.edit().putInt("runs" + getType(), getThreshold() + 1).apply();
        handler.sendMessage(handler.obtainMessage(1002, callback));
    }

    public final void dispatch(int current, Handler handler, TaskSettings callback, List<TaskItem> items) {
        for (int i = Math.max(current, 0); i < items.size(); i++) {
            if (isValid(callback, items.get(i))) {
                handler.sendMessage(handler.obtainMessage(1001, new ScheduledJob(callback, items.get(i))));
            }
        }
    }

    // An entry is for this strategy when it names no kinds or names this one.
    public final boolean isValid(TaskSettings callback, TaskItem item) {
        return item.getCodes() == null || item.getCodes().isEmpty() || item.getCodes().contains(getType());
    }

    // "HH:mm" as hour and minute; -999 for a part that is missing or no number.
    public final Pair<Integer, Integer> parse(String hhmm) {
        String[] parts = hhmm == null ? new String[0] : hhmm.trim().split(":");
        return new Pair<>(number(parts, 0), number(parts, 1));
    }

    public static int number(String[] parts, int index) {
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (RuntimeException e) {
            return -999;
        }
    }
}
