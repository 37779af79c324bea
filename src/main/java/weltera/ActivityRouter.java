/*
 * Subclasses Toaster with a request code that is always 0, and exposes a static Companion whose
 * two methods only check arguments for null through Kotlin's Intrinsics.checkNotNull, taking
 * messages from StringDecoder.jpegQuality. A static helper fills masked arguments with defaults
 * before calling startActivityForResult.
 */
package weltera;

import android.app.Activity;
import android.content.Context;

import app.adapter.list.bind.StringDecoder;
import app.core.Callback2.base.Toaster;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 活动路由器
 */
public final class ActivityRouter extends Toaster {

    /**
     * The null argument selects the marker constructor, which just chains to the no-argument one.
     */
    public static final Companion COMPANION = new Companion(null);

    @Override
    public int getRequestCode() {
        // Fixed at 0 for every instance.
        return 0;
    }


    public static final class Companion {

        public Companion() {}

        /**
         * Fills in the default values of the arguments whose bit is set in {@code mask},
         * then calls {@link #startActivityForResult}.
         */
        public static void startActivityForResultWithDefaults(Companion companion, Activity activity, int requestCode,
                String key, String tag, String cardId, String value, String extra, int mask, Object marker) {
            // For mask 0x28, tag becomes null, value becomes the decoded string and extra is kept;
            // bits other than 8, 0x20 and 0x40 are ignored.
            companion.startActivityForResult(activity, requestCode, key, (mask & 8) != 0 ? null : tag, cardId,
                    (mask & 0x20) != 0 ? StringDecoder.jpegQuality("") : value,
                    (mask & 0x40) != 0 ? null : extra);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivity(Context context, String key, String tag, String url, String value, String extra) {
            // Throws on null context, url or value; key, tag and extra may be null.
            Intrinsics.checkNotNull(context, StringDecoder.jpegQuality(""));
            Intrinsics.checkNotNull(url, StringDecoder.jpegQuality(""));
            Intrinsics.checkNotNull(value, StringDecoder.jpegQuality(""));
        }

        public final void startActivityForResult(Activity activity, int requestCode, String key, String tag, String cardId, String value, String extra) {
            // Only activity, cardId and value are checked, so the nulls the defaults helper passes
            // for tag and extra are accepted.
            Intrinsics.checkNotNull(activity, StringDecoder.jpegQuality(""));
            Intrinsics.checkNotNull(cardId, StringDecoder.jpegQuality(""));
            Intrinsics.checkNotNull(value, StringDecoder.jpegQuality(""));
        }
    }
}
