/*
 * Starts VideoSaveActivity for one media item, attaching the item to the Intent as an extra.
 */
package app.adapter.list.bind.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.adapter.list.bind.StringDecoder;
import weltera.VideoSaveActivity;

public final class Lambda {
    public static final void INSTANCE(Context context, MediaItem2 MediaItem2) {
        Intent INSTANCE = new Intent(context, VideoSaveActivity.class);
        // MediaItem2 is Serializable, so this call resolves to the Serializable overload of
        // putExtra.
        INSTANCE.putExtra(StringDecoder.jpegQuality(""), MediaItem2);
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            INSTANCE.addFlags(268435456);
        }
        context.startActivity(INSTANCE);
    }
}
