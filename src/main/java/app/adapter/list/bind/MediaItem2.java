/*
 * Keeps process-wide promo state in static fields behind a singleton. init creates a PromoPolicy
 * and shows its promo. getUrlFormatEnabled reports whether the promo should show, and release
 * marks it shown. The two boolean flags are plain static getters and setters.
 */
package app.adapter.list.bind;

import android.content.Context;

import app.promo.dialog.PromoPolicy;
import app.sdk.core.config.model.ImageLoader;

public final class MediaItem2 {

    public static final MediaItem2 INSTANCE = new MediaItem2();

    public static PromoPolicy URL_FORMAT;
    public static boolean CHARSET_NAME = false;

    public static boolean KEY_TAG = false;


    public final void init(Context context) {
        // getState always returns 0, so every init call replaces URL_FORMAT with a new
        // PromoPolicyImpl.
        if (getState() == 0) {
            URL_FORMAT = new PromoPolicy.PromoPolicyImpl();
        }
        if (URL_FORMAT != null){
            URL_FORMAT.showPromo(context);
        }
    }

    public final int getState(){
        return 0;
    }

    public final Boolean getUrlFormatEnabled() {
        // Null until init has run; after that, the policy's shouldShow answer, boxed.
        return URL_FORMAT == null ? null : URL_FORMAT.shouldShow();
    }

    public final boolean isCharsetEnabled() {
        return CHARSET_NAME;
    }

    public final void setCharsetEnabled(boolean charset) {
        CHARSET_NAME = charset;
    }

    public final boolean isKeyTag() {
        return KEY_TAG;
    }

    public final void setKeyTag(boolean keyTag) {
        KEY_TAG = keyTag;
    }

    /**
     * Does nothing if init was never called.
     */
    public final void release(Context context) {
        if (URL_FORMAT != null){
            URL_FORMAT.markShown(context);
        }
    }

    public final void onAdsChanged(boolean active){

    }

    public interface Callback {
        void onItemBound(ImageLoader item, int position);

        void onLoadFailed();

        void onRefresh();

        void onVisibilityChanged(boolean visible);

        void onAdClicked();

        void onAdClosed();

    }
}
