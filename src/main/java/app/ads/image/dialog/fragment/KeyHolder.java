/*
 * Singleton holder that passes reset and enabled checks straight to GuideDialog.Companion and
 * keeps one process-wide Callback and Tag in static fields.
 */
package app.ads.image.dialog.fragment;

public final class KeyHolder {
    public static final KeyHolder INSTANCE;
    /**
     * Static, so a setCallback from any caller replaces the value every getCallback caller sees;
     * it stays null until first set.
     */
    public static Callback CHARSET_NAME;
    public static Tag KEY_TAG;

    static {
        KeyHolder keyHolder = new KeyHolder();
        INSTANCE = keyHolder;
    }

    public final void reset() {
        GuideDialog.Companion.reset();
    }

    public final boolean isEnabled() {
        return GuideDialog.Companion.isEnabled();
    }

    public final void setCallback(Callback callback) {
        CHARSET_NAME = callback;
    }

    public final Tag getKEY_TAG() {
        return KEY_TAG;
    }

    public final Callback getCallback() {
        return CHARSET_NAME;
    }
}
