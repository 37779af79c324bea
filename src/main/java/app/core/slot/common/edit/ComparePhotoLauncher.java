package app.core.slot.common.edit;

import android.content.Context;
import android.content.Intent;

import app.adapter.list.bind.StringDecoder;
import weltera.ComparePhotoActivity;

// Opens a pending photo (the home header's to-do banner, from the source named) again in the photo compare screen.
public final class ComparePhotoLauncher {
    private ComparePhotoLauncher() {
    }

    public static void open(Context context, String source, String path) {
        Intent intent = new Intent(context, ComparePhotoActivity.class);
        intent.putExtra(StringDecoder.decode(""), path);
        context.startActivity(intent);
    }
}
