/*
 * Resolves a fixed set of string settings, each getter trying a path built from
 * AppContextProvider's curl params, then AssetLoader.listener under the INSTANCE group, then a
 * built-in default. The static initializer fills in every key and default once when the class
 * loads. buildPath is shared by every getter except getKeyBuilder, which goes straight to the
 * listener. Ten getters fall back to CHARSET_NAME, while getHandler and getMediumPath use their
 * own defaults.
 */
package app.adapter.list.bind.PageItem;

import app.adapter.list.bind.AppContextProvider;
import app.adapter.list.bind.StringDecoder;
import common.text.StringUtils;
import app.delegate.AssetLoader;

public final class DefaultChannelKeys {
    /**
     * Group name given as the first argument to every AssetLoader.listener.get call in this class.
     */
    public static final String INSTANCE;
    /**
     * Acts as a value, not a key: it is both the listener default and the final fallback for ten
     * getters.
     */
    public static final String CHARSET_NAME;
    public static final String CACHE_DIR;
    public static final String KEY_TAG;
    public static final String LAST_UPDATE;
    public static final String TEMPLATE;
    public static final String URL_FORMAT;
    public static final String PAGE_URL_PATH;
    public static final String CHECK_KEY_FORMAT;
    public static final String KEY_PREFIX;
    public static final String LAST_CLEAN_TIME;
    public static final String MEDIUM_PATH;
    public static final String KEY_BUILDER;
    public static final String HANDLER;
    public static final String PREF_RECORDS_KEY;
    /**
     * Per-key defaults used in place of CHARSET_NAME by getKeyBuilder, getMediumPath and
     * getHandler.
     */
    public static final String KEY_BUILDER_DEFAULT;
    public static final String MEDIUM_PATH_DEFAULT;
    public static final String HANDLER_DEFAULT;

    static {
        // Every final field must be assigned here; the values are then fixed for as long as the
        // class stays loaded.
        StringDecoder.jpegQuality("");
        INSTANCE = StringDecoder.jpegQuality("");
        CHARSET_NAME = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        CACHE_DIR = StringDecoder.jpegQuality("");
        KEY_TAG = StringDecoder.jpegQuality("");
        LAST_UPDATE = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        TEMPLATE = StringDecoder.jpegQuality("");
        URL_FORMAT = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        PAGE_URL_PATH = StringDecoder.jpegQuality("");
        CHECK_KEY_FORMAT = StringDecoder.jpegQuality("");
        KEY_PREFIX = StringDecoder.jpegQuality("");
        LAST_CLEAN_TIME = StringDecoder.jpegQuality("");
        MEDIUM_PATH = StringDecoder.jpegQuality("");
        KEY_BUILDER = StringDecoder.jpegQuality("");
        HANDLER = StringDecoder.jpegQuality("");
        PREF_RECORDS_KEY = StringDecoder.jpegQuality("");
        KEY_BUILDER_DEFAULT = StringDecoder.jpegQuality("");
        MEDIUM_PATH_DEFAULT = StringDecoder.jpegQuality("");
        HANDLER_DEFAULT = StringDecoder.jpegQuality("");
    }

    // Each getter prefers the path built from the curl params, then the configured value, then the default.
    public final static String getCacheDir() {
        // A non-null buildPath result wins over any AssetLoader value; the second null check
        // covers a listener that returns null even when given a default.
        String value = buildPath(CACHE_DIR);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, CACHE_DIR, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getTemplate() {
        String value = buildPath(TEMPLATE);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, TEMPLATE, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getHandler() {
        String value = buildPath(HANDLER);
        if (value == null) {
            // Falls back to HANDLER_DEFAULT rather than CHARSET_NAME.
            value = AssetLoader.listener.get(INSTANCE, HANDLER, HANDLER_DEFAULT);
            if (value == null) {
                value = HANDLER_DEFAULT;
            }
        }
        return value;
    }

    public final static String getKeyBuilder() {
        // KEY_BUILDER never goes through buildPath, so curl params cannot override it.
        String value = AssetLoader.listener.get(INSTANCE, KEY_BUILDER, KEY_BUILDER_DEFAULT);
        return value == null ? KEY_BUILDER_DEFAULT : value;
    }

    public final static String getKeyTag() {
        String value = buildPath(KEY_TAG);
        if (value == null) {
            // Same three-step order as getCacheDir, keyed by KEY_TAG.
            value = AssetLoader.listener.get(INSTANCE, KEY_TAG, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getLastUpdate() {
        String value = buildPath(LAST_UPDATE);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, LAST_UPDATE, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    // Looks the key up in the curl params, falling back to a fixed entry; returns null when neither has a value.
    public final static String buildPath(String key) {
        // The curl params are queried with a transformed form of the key, while each getter's
        // AssetLoader fallback uses the raw key.
        String lookupKey = StringUtils.replace(key,
                StringDecoder.jpegQuality(""),
                StringDecoder.jpegQuality(""), false, 4, null);
        // A null params object counts the same as a missing entry, so the code goes on to the
        // fallback lookup.
        AppContextProvider.CurlParams params = AppContextProvider.getCurlParams();
        String host;
        if (params == null) {
            host = null;
        } else {
            host = params.build(lookupKey);
        }
        // Blank values count as absent. On a hit the result is a fixed prefix, the host and a
        // trailing slash, so host "h" gives prefix + "h/".
        if (host != null && !StringUtils.isBlank(host)) {
            return StringDecoder.jpegQuality("") + host + "/";
        }
        // getCurlParams is fetched again and queried with one fixed key. As a result, every
        // setting without its own entry gets the same shared path.
        AppContextProvider.CurlParams fallbackParams = AppContextProvider.getCurlParams();
        String fallbackHost;
        if (fallbackParams == null) {
            fallbackHost = null;
        } else {
            fallbackHost = fallbackParams.build(StringDecoder.jpegQuality(""));
        }
        if (fallbackHost != null && !StringUtils.isBlank(fallbackHost)) {
            return StringDecoder.jpegQuality("") + fallbackHost + "/";
        }
        // Null only when both lookups miss; the caller then tries AssetLoader and finally its
        // default.
        return null;
    }

    public final static String getPageUrlPath() {
        String value = buildPath(PAGE_URL_PATH);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, PAGE_URL_PATH, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getMediumPath() {
        String value = buildPath(MEDIUM_PATH);
        if (value == null) {
            // MEDIUM_PATH_DEFAULT serves both as the listener default and as the last resort.
            value = AssetLoader.listener.get(INSTANCE, MEDIUM_PATH, MEDIUM_PATH_DEFAULT);
            if (value == null) {
                value = MEDIUM_PATH_DEFAULT;
            }
        }
        return value;
    }

    public final static String getLastCleanTime() {
        // If the fixed fallback entry exists, this returns the same path as the other
        // buildPath-based getters.
        String value = buildPath(LAST_CLEAN_TIME);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, LAST_CLEAN_TIME, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getPrefRecords() {
        // PREF_RECORDS_KEY resolves through the same steps; the result is a path string, not
        // stored records.
        String value = buildPath(PREF_RECORDS_KEY);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, PREF_RECORDS_KEY, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getCheckKeyFormat() {
        // Uses the same fallback chain, ending at CHARSET_NAME.
        String value = buildPath(CHECK_KEY_FORMAT);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, CHECK_KEY_FORMAT, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getUrlFormat() {
        // Like the others, a shared fallback host from buildPath takes precedence over any
        // URL_FORMAT in AssetLoader.
        String value = buildPath(URL_FORMAT);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, URL_FORMAT, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }

    public final static String getKeyPrefix() {
        // The last getter in this class, and the tenth to use CHARSET_NAME as its final default.
        String value = buildPath(KEY_PREFIX);
        if (value == null) {
            value = AssetLoader.listener.get(INSTANCE, KEY_PREFIX, CHARSET_NAME);
            if (value == null) {
                value = CHARSET_NAME;
            }
        }
        return value;
    }
}
