/*
 * Rate-limits an action by saving when it last happened in private shared preferences and allowing
 * it again only after a remotely configured interval. Callers record each occurrence with
 * reportEvent and ask canClick before the next one. Both go through getPreferences, which opens
 * the store once and shares it through a static field.
 */
package app.promo.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.adapter.list.bind.StringDecoder;
import sdk.remote.config.data.source.store.RemoteConfig;

public final class ClickThrottle {

    public static volatile SharedPreferences preferences;
    public static final String prefsName = StringDecoder.decode("");
    public static final String KEY_LAST_TIME;
    public static final ClickThrottle INSTANCE;

    static {
        StringDecoder.decode("");
        KEY_LAST_TIME = StringDecoder.decode("");
        INSTANCE = new ClickThrottle();
    }

    /**
     * Double-checked locking on the singleton lets later callers skip the lock thanks to the
     * volatile field, and using the application context keeps the static from holding an activity.
     */
    public final SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            synchronized (this) {
                if (preferences == null) {
                    Context applicationContext = context.getApplicationContext();
                    preferences = applicationContext.getSharedPreferences(prefsName, 0);
                }
            }
        }
        SharedPreferences sharedPreferences = preferences;
        return sharedPreferences;
    }

    public final void reportEvent(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(KEY_LAST_TIME, INSTANCE.now());
        editor.apply();
    }

    // true when no time was saved yet or the configured interval (15 s by default) has passed since it
    public final boolean canClick(Context context) {
        Long lastTime = getLastTime(context);
        if (lastTime == null) {
            return true;
        }
        long last = lastTime.longValue();
        Long configured = RemoteConfig.INSTANCE.getLong(StringDecoder.decode(""));
        long interval = configured != null ? configured.longValue() : 15000L;
        long elapsed = now() - last;
        // A negative difference means the saved time is ahead of the boot clock, as after a
        // reboot, so the click passes. With interval 15000 and last 10000, now 25000 gives exactly
        // 15000 and is refused, while 25001 passes.
        return elapsed < 0 || elapsed > interval;
    }

    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    public final Long getLastTime(Context context) {
        // -1 serves as the "nothing saved" marker, since boot-clock readings are never negative.
        long saved = getPreferences(context).getLong(KEY_LAST_TIME, -1L);
        if (saved == -1) {
            return null;
        }
        return Long.valueOf(saved);
    }
}
