package photo.gallery.core.album.config;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import bolts.Task;
import photo.common.core.base.fragment.support.ControllerFragment;
import photo.gallery.core.album.contract.AlbumGridView;
import photo.gallery.core.album.model.MediaEntry;

// The album grid's controller: reads an album's pictures from the media store (all of them for
// album -1), newest first and only those whose name holds the key, off the main thread; and puts
// the ad network's ads among them. A paused grid is not given what arrives until it is back.
public final class AlbumGridController implements ControllerFragment.Controller {
    private AlbumGridView view;
    private final List<Object> data = new ArrayList<>();
    private long albumId = -1L;
    private String key = "";
    private boolean paused;
    private int position;
    private int selected = -1;

    @Override
    public void attach(Object view) {
        this.view = (AlbumGridView) view;
    }

    @Override
    public void detach() {
        view = null;
    }

    public void loadAlbum(long albumId) {
        this.albumId = albumId;
        if (view != null) {
            view.onLoadStart();
        }
        final long album = albumId;
        final String name = key;
        Task.callInBackground(() -> read(album, name)).continueWith(task -> {
            if (view != null && !paused && album == this.albumId) {
                data.clear();
                data.addAll(task.getResult());
                view.onDataLoaded(data);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private static List<MediaEntry> read(long album, String key) {
        List<MediaEntry> entries = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        String where = album < 0 ? null : MediaStore.Images.Media.BUCKET_ID + " = ?";
        String[] args = album < 0 ? null : new String[]{String.valueOf(album)};
        try (Cursor cursor = AppContextHolder.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, where, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).getName().contains(key)) {
                    entries.add(new MediaEntry(cursor.getLong(0), path));
                }
            }
        }
        return entries;
    }

    public void pause() {
        paused = true;
    }

    public void resume(long albumId) {
        paused = false;
        loadAlbum(albumId);
    }

    public void onKeyChanged(String key) {
        this.key = key == null ? "" : key;
        loadAlbum(albumId);
    }

    public void onPositionChanged(int position) {
        this.position = Math.max(this.position, position);
    }

    public void onSelected(int position) {
        selected = position;
    }

    public void insertAd(int position, MediaEntry entry) {
        entry.isAd = true;
        data.add(Math.min(position, data.size()), entry);
        if (view != null) {
            view.onDataChanged(data);
        }
    }

    public void updateAd(int position, MediaEntry entry, boolean enabled) {
        if (enabled && position < data.size()) {
            entry.isAd = true;
            data.set(position, entry);
        } else {
            data.remove(entry);
        }
        if (view != null) {
            view.onDataChanged(data);
        }
    }
}
