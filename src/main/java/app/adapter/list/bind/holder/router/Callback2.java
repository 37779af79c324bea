/*
 * Holds a fixed set of decoded string constants, maps each one to another decoded value, and
 * treats them as package names when checking what is installed. It also opens a view of this app's
 * own package inside a chosen app. The constants are decoded once, at class load. The order of
 * checks in findInstalledPackage sets which installed candidate wins, and no other state is
 * shared.
 */
package app.adapter.list.bind.holder.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Callback2 {

    /**
     * Shared singleton; the class keeps no per-instance state.
     */
    public static final Callback2 INSTANCE = new Callback2();
    public static final String CHARSET_NAME = app.adapter.list.bind.StringDecoder.jpegQuality("");
    public static final String KEY_TAG = app.adapter.list.bind.StringDecoder.jpegQuality("");
    public static final String URL_FORMAT = app.adapter.list.bind.StringDecoder.jpegQuality("");
    public static final String CACHE_KEY_PREFIX = app.adapter.list.bind.StringDecoder.jpegQuality("");
    public static final String LAST_CLEAN_TIME_KEY = app.adapter.list.bind.StringDecoder.jpegQuality("");
    public static final String LAST_UPDATE_KEY = app.adapter.list.bind.StringDecoder.jpegQuality("");

    static {
        INSTANCE.getClass().getName();
    }

    public final String lookupKey(String input) {
        if (input == null) {
            return "";
        }
        // The hash picks a case and equals confirms it. A null or unknown input, or a different
        // string with a matching hash, returns the empty string.
        switch (input.hashCode()) {
            case -1637701853:
                if (!input.equals(URL_FORMAT)) {
                    return "";
                }

                return app.adapter.list.bind.StringDecoder.jpegQuality("");
            case -1186720938:
                if (!input.equals(LAST_CLEAN_TIME_KEY)) {
                    return "";
                }
                return app.adapter.list.bind.StringDecoder.jpegQuality("");
            case 560468770:
                if (!input.equals(KEY_TAG)) {
                    return "";
                }

                return app.adapter.list.bind.StringDecoder.jpegQuality("");
            case 801604880:
                if (!input.equals(LAST_UPDATE_KEY)) {
                    return "";
                }
                return app.adapter.list.bind.StringDecoder.jpegQuality("");
            case 931347805:
                if (!input.equals(CACHE_KEY_PREFIX)) {
                    return "";
                }
                return app.adapter.list.bind.StringDecoder.jpegQuality("");
            default:
                return "";
        }
    }

    public final void openMarket(Context context, String str) {
        // Any failure, such as a null context, is swallowed, so the caller never sees an
        // exception.
        try {
            // The URI is a decoded prefix followed by this app's own package name, so the target
            // app is pointed at this app.
            Uri parse = Uri.parse(Intrinsics.stringPlus(
                    app.adapter.list.bind.StringDecoder.jpegQuality(""),
                    context.getPackageName()));
            Intent intent = new Intent(app.adapter.list.bind.StringDecoder.jpegQuality(""), parse);
            // Only the given package may handle the intent; if it has no matching activity,
            // resolveActivity returns null and nothing starts.
            intent.setPackage(str);
            // NEW_TASK is needed because the context passed in may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean isInstalled(Context ctx, String packageName) {
        if (ctx == null) return false;
        try {
            // Only whether the lookup throws matters: a missing package throws, and that is
            // reported as false.
            ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns the first installed candidate in fixed order. It returns the empty string when none
     * is installed or the context is null, because isInstalled then answers false for every
     * candidate.
     */
    public final String findInstalledPackage(Context context) {
        if (isInstalled(context, URL_FORMAT)) return URL_FORMAT;
        if (isInstalled(context, CACHE_KEY_PREFIX)) return CACHE_KEY_PREFIX;
        if (isInstalled(context, LAST_CLEAN_TIME_KEY)) return LAST_CLEAN_TIME_KEY;
        if (isInstalled(context, LAST_UPDATE_KEY)) return LAST_UPDATE_KEY;
        if (isInstalled(context, KEY_TAG)) return KEY_TAG;
        if (isInstalled(context, CHARSET_NAME)) return CHARSET_NAME;
        return "";
    }
}
