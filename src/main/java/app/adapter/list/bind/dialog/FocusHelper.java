/*
 * Decides whether something should be shown using a boolean in CommonSharedPrefs that defaults to
 * true. markShown writes false, so later shouldShow calls return false. The static enabled flag
 * overrides the stored value: when it is true, shouldShow returns false without reading prefs.
 * Callers reach these methods through INSTANCE.
 */
package app.adapter.list.bind.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FocusHelper {
    /**
     * Public and mutable; it starts false, so by default the stored preference alone decides.
     */
    public static boolean enabled;

    // The decoded values are discarded; the calls only run the decoder.
    static { StringDecoder.decode(""); StringDecoder.decode(""); StringDecoder.decode(""); StringDecoder.decode(""); StringDecoder.decode(""); StringDecoder.decode(""); }

    public static boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void markShown(@NonNull Context context) {
            // Writes false, which makes later reads with the same arguments return false instead
            // of the default true.
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), false);
        }

        public final boolean isFlagSet(@NonNull Context context) {
            return CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), true);
        }

        public final boolean shouldShow(@NonNull Context context) {
            // Example: with enabled true this returns false even if the stored value is true or
            // absent.
            if (FocusHelper.isEnabled()) {
                return false;
            }
            return CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), true);
        }
    }

    public static final Companion INSTANCE = new Companion(null);
}
