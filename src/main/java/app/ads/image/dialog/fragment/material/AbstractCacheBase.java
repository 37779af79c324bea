package app.ads.image.dialog.fragment.material;

import android.content.Context;

import app.ads.image.dialog.fragment.fragment.Layer;
import app.ads.image.dialog.fragment.fragment.TextListener;

public final class AbstractCacheBase {

    /**
     * Builds a new TextListener on every call; nothing is reused.
     */
    public static final Layer create(Context context, String str) {
        return new TextListener(context, str);
    }
}
