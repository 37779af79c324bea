package weltera;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.adapter.list.bind.entity.MediaItem2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Saves the video among the user's movies (from its web address or file), then has the screen
// show the success or the failure.
public final class SaveVideoCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaItem2 mediaItem;
    public final VideoSaveActivity activity;

    public SaveVideoCollector(MediaItem2 mediaItem, VideoSaveActivity activity, Continuation<?> continuation) {
        this.mediaItem = mediaItem;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return save() != null ? VideoSaveActivity.saveSuccessStatic(activity, continuation)
                : VideoSaveActivity.saveFailureStatic(activity, continuation);
    }

    public final File save() {
        String url = mediaItem.CACHE_KEY_PREFIX();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(dir == null ? activity.getFilesDir() : dir, "VID_" + System.currentTimeMillis() + ".mp4");
        if (url == null || url.isEmpty()) {
            return null;
        }
        try (InputStream in = url.startsWith("/") ? new java.io.FileInputStream(url) : new URL(url).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
