/*
 * Holds process-wide settings as static fields reached through the INSTANCE singleton: a current
 * mode in resource, three start times in milliseconds, and boolean flags with plain accessors.
 * checkLastUpdate uses the mode to pick a start time and a guard flag, and logs the elapsed time
 * at most once per mode when that start was set less than a minute ago. The mode and its start
 * time must be set before the call, or nothing is logged. saveRecords writes false through
 * CommonSharedPrefs using the two string constants.
 */
package app.feature.ImageLoader.PickerTheme.manager;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.jetbrains.annotations.NotNull;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.AppContextHolder;

/**
 * 配置
 */
public final class Continuation {

    public static final Continuation INSTANCE = new Continuation();
    @NotNull
    public static ResourceIds resource = ResourceIds.holders;
    @NotNull
    public static final String CHARSET_NAME = StringDecoder.jpegQuality("");
    @NotNull
    public static final String KEY_TAG = StringDecoder.jpegQuality("");
    public static boolean handler;


    /**
     * Start times in epoch milliseconds, where 0 (the default) counts as unset because
     * checkLastUpdate requires start > 0. KEY_PREFIX_TIME serves LAST_CLEAN_TIME_KEY,
     * CACHE_KEY_TIME serves CACHE_KEY_PREFIX and URL_FORMAT serves holders.
     */
    public static long KEY_PREFIX_TIME;
    public static long CACHE_KEY_TIME;
    public static long URL_FORMAT;
    public static boolean KEY_BUILDER;
    public static boolean TEMPLATE_KEY;
    public static boolean CACHE_DIR_NAME;
    /**
     * Guards for checkLastUpdate, one per mode: LAST_UPDATE_KEY for holders, CHECK_KEY_FORMAT for
     * CACHE_KEY_PREFIX and PREF_RECORDS_KEY for LAST_CLEAN_TIME_KEY. Each is set to true once its
     * mode logs, and this class never clears them.
     */
    public static boolean LAST_UPDATE_KEY;
    public static boolean CHECK_KEY_FORMAT;
    public static boolean PREF_RECORDS_KEY;

    public final void setResource(@NotNull ResourceIds value) {
        resource = value;
    }



    public final void setCacheKeyTime(long time) {
        CACHE_KEY_TIME = time;
    }

    public final void setCacheKeyPrefix(long time) {
        KEY_PREFIX_TIME = time;
    }

    public final void setUrlFormat(long time) {
        URL_FORMAT = time;
    }

    public final boolean isKeyBuilder() {
        return KEY_BUILDER;
    }

    public final void setKeyBuilder(boolean value) {
        KEY_BUILDER = value;
    }

    public final boolean isTemplateKey() {
        return TEMPLATE_KEY;
    }

    public final void setTemplateKey(boolean value) {
        TEMPLATE_KEY = value;
    }

    public final boolean isCacheDirName() {
        return CACHE_DIR_NAME;
    }

    public final void setCacheDirName(boolean value) {
        CACHE_DIR_NAME = value;
    }

    public final boolean isHandler() {
        return handler;
    }

    public final void setHandler(boolean value) {
        handler = value;
    }

    /**
     * Fixed to false, with no field behind it.
     */
    public final boolean isTestMode() {
        return false;
    }

    /**
     * Logs, once per mode, the time since the mode's start time when it is under a minute.
     */
    public final void checkLastUpdate() {
        long now;
        long start;
        long elapsed;
        // Example: in holders with URL_FORMAT 1000 and now 31000, elapsed is 30000, below 60000,
        // so the guard is set and "30000" is logged, and a repeat call logs nothing. With now
        // 70000, elapsed is 69000, the check fails and the guard stays false.
        switch(resource) {
            case holders:
                if (!LAST_UPDATE_KEY) {
                    now = System.currentTimeMillis();
                    start = URL_FORMAT;
                    elapsed = now - start;
                    if (start > 0L && elapsed < 60000L) {
                        LAST_UPDATE_KEY = true;
                        // The elapsed milliseconds go in as text in a single argument slot, and
                        // the other slots are null.
                        BaseCallback.logEvent(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, String.valueOf(elapsed), null, null, null, null, null, null, 65022, null);
                    }
                }
                return;
            case CACHE_KEY_PREFIX:
                if (!CHECK_KEY_FORMAT) {
                    now = System.currentTimeMillis();
                    start = CACHE_KEY_TIME;
                    elapsed = now - start;
                    if (start > 0L && elapsed < 60000L) {
                        CHECK_KEY_FORMAT = true;
                        BaseCallback.logEvent(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, String.valueOf(elapsed), null, null, null, null, null, null, 65022, null);
                    }
                }
                return;
            case LAST_CLEAN_TIME_KEY:
                if (!PREF_RECORDS_KEY) {
                    now = System.currentTimeMillis();
                    start = KEY_PREFIX_TIME;
                    elapsed = now - start;
                    if (start > 0L && elapsed < 60000L) {
                        PREF_RECORDS_KEY = true;
                        BaseCallback.logEvent(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, String.valueOf(elapsed), null, null, null, null, null, null, 65022, null);
                    }
                }
                return;
            // Any other mode does nothing.
            default:
        }
    }

    public final void saveRecords() {
        CommonSharedPrefs.putBoolean(KEY_TAG, AppContextHolder.getContext(), CHARSET_NAME, false);
    }

}
