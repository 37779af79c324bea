package com.music;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Puts a clip's photo on its cover view; save also keeps it in the clip's cache folder.
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, MusicItem item, Bitmap bitmap) {
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void save(ImageView view, MusicItem item, Bitmap bitmap) {
        load(view, item, bitmap);
        if (bitmap == null) {
            return;
        }
        File dir = new File(item.cacheDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ignored) {
        }
    }
}
