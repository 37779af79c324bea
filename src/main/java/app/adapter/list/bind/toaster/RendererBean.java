/*
 * Preference-backed settings holder, created once through a double-checked lazy singleton,
 * exposing an on/off flag and an integer timeout read from stored ints with fixed defaults.
 */
package app.adapter.list.bind.toaster;

import android.content.Context;

import app.adapter.list.bind.StringDecoder;
import common.storage.list.prefs.BasePreferences;

public class RendererBean extends BasePreferences {

    public RendererBean(Context ctx) {
        super(ctx, StringDecoder.jpegQuality(""));
    }

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed instance once
     * another thread has published it.
     */
    public static volatile RendererBean KEY_TAG;

    /**
     * The first caller's Context is kept as given; later calls ignore their ctx and get the same
     * object back.
     */
    public static RendererBean getInstance(Context ctx) {
        if (KEY_TAG == null) {
            synchronized (RendererBean.class) {
                if (KEY_TAG == null) {
                    KEY_TAG = new RendererBean(ctx);
                }
            }
        }
        return KEY_TAG;
    }

    public boolean isEnabled() {
        // A missing key reads as 1, so the flag stays on until a value other than 1 is stored; 0
        // and 2 both read as off.
        return getInt(StringDecoder.jpegQuality(""), 1) == 1;
    }

    public int getTimeout() {
        // Falls back to 180 when no value is stored.
        return getInt(StringDecoder.jpegQuality(""),
                180);
    }
}
