/*
 * Opens TemplateActivity for a media page, passing the target URL, origin URL, title and a
 * translucent-status flag as intent extras under the four decoded key strings. Each launch first
 * clears the shared static current template.
 */
package app.adapter.list.bind.page.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import weltera.TemplateActivity;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.model.data.bean.media.TemplateItem;

public final class MediaItem2 {
    /**
     * Shared, mutable app-wide state; start sets it back to null, and getCurrent returns whatever
     * value is held at that moment.
     */
    public static TemplateItem current;

    public static final String DISMISS_DROPDOWN = StringDecoder.decode("");
    public final static String DISABLE_TRANSLUCENT_STATUS = StringDecoder.decode("");
    public static final String EXTRA_TITLE = StringDecoder.decode("");
    public static final String DETAIL_ANIMATORS = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final TemplateItem getCurrent() {
        return current;
    }

    public static final void start(Context context, String originUrl, String url, String title) {
        current = null;
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra(DISABLE_TRANSLUCENT_STATUS, true);
        intent.putExtra(DISMISS_DROPDOWN, url);
        intent.putExtra(DETAIL_ANIMATORS, originUrl);
        intent.putExtra(EXTRA_TITLE, title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
