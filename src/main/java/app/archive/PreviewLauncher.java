package app.archive;

import android.app.Activity;
import android.content.Intent;

import com.music.MusicItem;
import com.music.MusicPhotoPreviewActivity;

import app.adapter.list.bind.StringDecoder;

// Opens the clip preview of a piece of music with its photo; the preview answers with code 2.
public final class PreviewLauncher {
    private PreviewLauncher() {
    }

    public static void open(Activity activity, MusicItem item, String source, boolean canSave) {
        Intent intent = new Intent(activity, MusicPhotoPreviewActivity.class);
        intent.putExtra(StringDecoder.decode(""), source);
        intent.putExtra(StringDecoder.decode(""), canSave);
        intent.putExtra(StringDecoder.decode(""), item);
        activity.startActivityForResult(intent, 2);
    }
}
