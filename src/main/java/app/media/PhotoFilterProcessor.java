package app.media;

import android.graphics.Bitmap;

import com.music.MusicItem;

// The photo of a clip as the clip shows it: a copy of its own to draw on (the piece of music
// names no filter, so the picture stays as it is).
public final class PhotoFilterProcessor {
    public static final PhotoFilterProcessor INSTANCE = new PhotoFilterProcessor();

    public Bitmap process(Bitmap input, MusicItem item) {
        return input == null ? null : input.copy(Bitmap.Config.ARGB_8888, true);
    }
}
