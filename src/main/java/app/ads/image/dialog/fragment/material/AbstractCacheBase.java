package app.ads.image.dialog.fragment.material;

import android.content.Context;

public final class AbstractCacheBase {

    /**
     * Builds a new TextListener on every call; nothing is reused.
     */
    public static final Layer create(Context context, String str) {
        return new TextListener(context, str);
    }
}
