package app.archive.extract;

import android.content.Context;

import com.music.MusicItem;
import com.music.PhotoEditView;
import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

// The music list's presenter: the pieces shipped with the app (copied once into the cache, so
// that a player can open them as files), the first one previewed; a chosen one is selected and
// previewed.
public final class PageCacheManager {
    private static final int[] TRACKS = {R.raw.music_tone};
    private PhotoEditView view;

    public void attach(PhotoEditView view) {
        this.view = view;
    }

    public void loadPages() {
        List<MusicItem> items = new ArrayList<>();
        Context context = (Context) view;
        String[] names = context.getResources().getStringArray(R.array.music_names);
        try {
            for (int i = 0; i < TRACKS.length; i++) {
                File file = new File(context.getCacheDir(), "music_" + i + ".wav");
                if (!file.exists()) {
                    try (InputStream in = context.getResources().openRawResource(TRACKS[i]);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                MusicItem item = new MusicItem(names[i], file.getPath(), false);
                item.cacheDir = new File(context.getCacheDir(), "music_clip_" + i).getPath();
                items.add(item);
            }
        } catch (Exception e) {
            view.showError();
            return;
        }
        if (items.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.hideError();
        view.showItems(items);
        view.onItemPreview(items.get(0));
    }

    public void setPage(MusicItem item) {
        view.onItemSelected(item);
        view.onItemPreview(item);
    }
}
