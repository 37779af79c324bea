package app.archive;

import android.app.Activity;

import com.music.MusicItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stand-in for the clip encoder (it renders a photo and a piece of music into a video; not
// rebuilt here): no clip is written; the screen is told the export is over.
public final class AssetUpdater {
    public static final AssetUpdater INSTANCE = new AssetUpdater();

    public void export(Activity activity, MusicItem item, String soundPath, String photoPath, Function0<Unit> done) {
        activity.runOnUiThread(done::invoke);
    }
}
