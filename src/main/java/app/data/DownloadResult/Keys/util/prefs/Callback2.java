/*
 * Reads and writes values in one SharedPreferences file named by LAST_CLEAN_TIME_KEY, opened in
 * mode 0, and passes that same name to CommonSharedPrefs for the shared counter. It keeps plain
 * timestamps, a counter under CHARSET_NAME held between 0 and maxCount, and per-key daily counters
 * stored as a string of a timestamp, a separator and a count. incrementCount writes that string
 * and readCount parses it back, so both must split and join on the same separator. The static
 * initializer must set the names before any method runs.
 */
package app.data.DownloadResult.Keys.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;

public class Callback2 {
    public static final String CHARSET_NAME;
    public static final String LAST_CLEAN_TIME_KEY;
    public static int maxCount;
    public static String KEY_TAG;
    public static String URL_FORMAT;
    public static String CACHE_KEY_PREFIX;
    public static String LAST_UPDATE_KEY;

    static {
        // Runs at class load, so every method sees its preference names already set.
        StringDecoder.jpegQuality("");
        CHARSET_NAME = StringDecoder.jpegQuality("");
        LAST_CLEAN_TIME_KEY = StringDecoder.jpegQuality("");
        // Bound used by both addCount and getCount, so the counter always stays within 0..100.
        maxCount = 100;
        KEY_TAG = StringDecoder.jpegQuality("");
        URL_FORMAT = StringDecoder.jpegQuality("");
        CACHE_KEY_PREFIX = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        LAST_UPDATE_KEY = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
    }

    public Callback2() {
    }

    public static long getLongPref(Context context, String key, long time) {
        return context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0).getLong(key, time);
    }

    public static void saveCurrentTime(Context context, String key) {
        context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }

    public static String getStoredString(Context context, String
            key) {
        return context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0).getString(key, null);
    }

    public static void saveTime(Context context, String key) {
        context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }

    // 计数加1，并保存调用时的时间
    public static void resetAndSaveTime(Context context, String keyStr, String keyLong) {
        // keyLong gets its own timestamp, taken before incrementCount reads the clock, so the two
        // stored times can differ by a few milliseconds.
        long time = System.currentTimeMillis();
        SharedPreferences sp = context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0);
        incrementCount(context, keyStr);
        sp.edit().putLong(keyLong, time).apply();
    }

    // 读取当天记录的次数
    public static int readCount(Context context, String key) {
        // A stored "time, separator, count" string from earlier today returns its count. A string
        // that doesn't split into exactly two parts leaves canShow true and returns 0, so arr[1]
        // is read only after a two-part split.
        String last = getStoredString(context, key);
        boolean canShow = true;
        if (!TextUtils.isEmpty(last)) {
            String[] arr = last.split(StringDecoder.jpegQuality(""));
            if (arr.length == 2) {
                // This parse has no catch, so a non-numeric time part throws NumberFormatException
                // out of readCount.
                long time = Long.parseLong(arr[0]);
                canShow = !WatermarkLayer.isSameDay(time, System.currentTimeMillis());
            }
            // 不是同一天则返回0
            if (canShow) {
                return 0;
            } else {
                try {
                    return Integer.parseInt(arr[1]);
                } catch (NumberFormatException var4) {
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    public static long getTime(Context context, String key) {
        return context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0).getLong(key, 0);
    }

    public static long getLastCleanTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0);
        // Returns 0 when no clean time has been saved yet.
        return sp.getLong(LAST_UPDATE_KEY, 0L);
    }

    public static void saveLastCleanTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0);
        sp.edit().putLong(LAST_UPDATE_KEY, System.currentTimeMillis()).apply();
    }

    // 增减次数，结果限制在0到maxCount之间
    public static void addCount(Context context, int count) {
        // Worked example: a stored 5 with count -8 gives -3, which is saved as 0; a stored 95 with
        // count 10 is saved as 100.
        int cur = getCount(context);
        cur = cur + count;
        if (cur < 0) {
            cur = 0;
        }
        if (cur > maxCount) {
            cur = maxCount;
        }
        // Saved under CHARSET_NAME, the key that getCount reads.
        CommonSharedPrefs.putInt(LAST_CLEAN_TIME_KEY, context, CHARSET_NAME, cur);
    }


    // 以“时间戳+分隔符+次数”保存，同一天内次数加1，否则从1重新计数
    public static void incrementCount(Context context, String keyStr) {
        long time = System.currentTimeMillis();
        int count = 0;
        SharedPreferences sp = context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0);
        String last = sp.getString(keyStr, null);
        if (!TextUtils.isEmpty(last)) {
            String[] arr = last.split(StringDecoder.jpegQuality(""));
            if (arr.length == 2) {
                long oldTime = 0;
                try {
                    // An unparsable time leaves oldTime at 0, which is not today, so the count
                    // restarts at 1.
                    oldTime = Long.parseLong(arr[0]);
                } catch (NumberFormatException ex) {
                }
                if (WatermarkLayer.isSameDay(time, oldTime)) {
                    // The count part has no catch here, so a non-numeric count throws.
                    count = Integer.parseInt(arr[1]);
                }
            }
        }
        count++;
        // Worked example: "t1, separator, 4" written earlier today becomes "now, separator, 5",
        // and one written yesterday becomes "now, separator, 1".
        sp.edit().putString(keyStr, time + StringDecoder.jpegQuality("") + count)
                .apply();
    }


    public static int getCount(Context context) {
        // Clamps the stored value, so anything saved outside 0..maxCount comes back within range.
        int count = CommonSharedPrefs.getInt(LAST_CLEAN_TIME_KEY, context, CHARSET_NAME, 0);
        if (count > maxCount) {
            count = maxCount;
        }
        if (count < 0) {
            count = 0;
        }
        return count;
    }

    public static int getIntValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(LAST_CLEAN_TIME_KEY, 0);
        return sp.getInt(key, 0);
    }
}
