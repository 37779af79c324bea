package app.gallery.select.grid.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.gallery.select.grid.model.MediaItem2;

/**
 * Reads the device's pictures from the media store, newest first. While enabled it hands out the
 * list of its last read again; each new grid switches that off, so that it reads afresh.
 */
public final class MediaLoader {
    public static final MediaLoader INSTANCE = new MediaLoader();

    public boolean enabled;
    public LoaderConfig config;
    public List<MediaItem2> last;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LoaderConfig getConfig() {
        return config;
    }

    public synchronized List<MediaItem2> load(Context context) {
        if (enabled && last != null) {
            return last;
        }
        List<MediaItem2> items = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem2 item = new MediaItem2();
                item.id = String.valueOf(cursor.getLong(0));
                item.URL_FORMAT = cursor.getString(1);
                item.dateTaken = cursor.getLong(2);
                items.add(item);
            }
        }
        last = items;
        return items;
    }
}
