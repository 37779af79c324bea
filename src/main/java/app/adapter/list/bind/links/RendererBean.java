/*
 * Routes link checks and link opening through one shared Callback2 kept in a volatile static
 * field. The outer static methods hand off to a single Companion instance. That instance rewrites
 * a leading prefix of the URL before asking the callback whether it can handle the link, or before
 * opening it. A callback must be installed through setCallback or updateCallback before isLink,
 * open, toUri or normalizePath runs; otherwise those calls throw Kotlin's
 * UninitializedPropertyAccessException.
 */
package app.adapter.list.bind.links;

import android.content.Context;
import android.net.Uri;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.navigation.handler.Callback2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RendererBean  {

    /**
     * The volatile field lets a callback installed on one thread be seen by reads on other
     * threads; it stays null until a setter runs.
     */
    public static volatile Callback2 getHistoryItemsRaw;

    /**
     * Built once in the static initializer; every outer static call forwards to this instance.
     */
    public static final Companion app;

    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        app = new Companion(null);
    }

    public static final Callback2 getCallback() {
        return getHistoryItemsRaw;
    }

    public static final void setCallback(Callback2 callback) {
        getHistoryItemsRaw = callback;
    }

    public static final boolean isLink(String path) {
        return app.isLink(path);
    }

    public static final void open(String path, Context context, String data) {
        app.open(path, context, data);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Empty links and links with the first prefix stay as they are; otherwise the first matching prefix is replaced.
        public final String normalize(String url) {
            // The checks run in order and the first prefix that matches wins, so reordering these
            // branches changes which rewrite applies to a URL that matches several prefixes.
            if (StringsKt.isBlank(url) || StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return url;
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            if (StringsKt.startsWith(url, StringDecoder.jpegQuality(""), false)) {
                return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
            }
            // A URL that matched no earlier prefix still goes through this last replaceFirst,
            // which leaves it unchanged when its search text is absent.
            return StringsKt.replaceFirst(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false);
        }

        /**
         * Unlike isLink and open, this passes the URL to the callback without normalizing it.
         */
        public final Uri toUri(String url) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                return callback.toUri(url);
            }
            // The Kotlin helper always throws, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final boolean isLink(String url) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                return callback.canHandle(normalize(url));
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final String normalizePath(String url) {
            // The test uses the normalized URL, but the parsing below uses the original string.
            if (!isLink(url)) {
                return url;
            }
            Uri uri = Uri.parse(url);
            CharSequence query = uri.getQuery();
            // For example, a link ending in /a/b?c=1 yields "/a/b?c=1", and one with an empty
            // query yields just "/a/b".
            String fullUrl = (query == null || query.length() == 0) ? uri.getPath() : uri.getPath() + "?" + uri.getQuery();
            return fullUrl;
        }

        public final void open(String url, Context context, String data) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                // Passes the normalized URL and data; the other arguments are fixed values that go
                // to the callback's default-argument helper.
                Callback2.DefaultImpls.openWithDefaults(callback, context, normalize(url), -1, data, false, 16, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                throw null;
            }
        }

        public static /* synthetic */ void openDefault(Companion companion, String url, Context context, String data, int mask, Object marker) {
            // Bit 4 of the mask stands for an omitted data argument: a mask of 4 opens with null
            // data, and a mask of 0 keeps the caller's value.
            if ((mask & 4) != 0) {
                data = null;
            }
            companion.open(url, context, data);
        }

        /**
         * The lock is on the Companion instance; setCallback itself takes no lock.
         */
        public final synchronized void updateCallback(Callback2 callback) {
            RendererBean.setCallback(callback);
        }
    }
}
