/*
 * Preference-backed source of URL pieces, held as a lazily created singleton built on the
 * application context. Three stored path strings each have a fixed default. getFull, getFallback
 * and getBaseAlt each prefix one of them with the base URL from ServerConfig, so changing the
 * server base changes all three results.
 */
package app.adapter.list.bind.toaster;

import android.content.Context;

import app.adapter.list.bind.StringDecoder;
import common.storage.list.prefs.BasePreferences;

public class Toaster extends BasePreferences {

    public Toaster(Context ctx) {
        super(ctx, StringDecoder.jpegQuality(""));
    }

    /**
     * Volatile so the unlocked null check sees a fully constructed instance.
     */
    public static volatile Toaster KEY_TAG;

    public static Toaster getInstance(Context ctx) {
        if (KEY_TAG == null) {
            synchronized (Toaster.class) {
                if (KEY_TAG == null) {
                    // Using the application context keeps the singleton from holding on to an
                    // Activity or another short-lived context.
                    KEY_TAG = new Toaster(ctx.getApplicationContext());
                }
            }
        }
        return KEY_TAG;
    }

    public String getSuffix() {
        return getString(StringDecoder.jpegQuality(""),
                StringDecoder.jpegQuality(""));
    }

    public String getFallback() {
        // Plain concatenation with no separator added, so any slash between base and path must
        // already be part of one of the two strings.
        return getBase() + getDefault();
    }

    public String getAlt() {
        return getString(StringDecoder.jpegQuality(""),
                StringDecoder.jpegQuality(""));
    }

    public String getBase() {
        // The base is not stored in this class; each composed URL calls this anew.
        return app.adapter.list.bind.api.ServerConfig.getBaseUrl();
    }

    public String getDefault() {
        return getString(StringDecoder.jpegQuality(""),
                StringDecoder.jpegQuality(""));
    }

    public String getFull() {
        return getBase() + getSuffix();
    }

    public String getBaseAlt() {
        return getBase() + getAlt();
    }
}
