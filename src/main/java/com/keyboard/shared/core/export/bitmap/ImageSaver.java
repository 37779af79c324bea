package com.keyboard.shared.core.export.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

// Saves a picture among the user's pictures as a JPEG, each in a file of its own; its path, or null if it can't be saved.
public final class ImageSaver {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private ImageSaver() {
    }

    public static String apply(Context context, Bitmap bitmap, boolean recycle) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir == null ? context.getFilesDir() : dir, "IMG_" + System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
