package com.keyboard.shared.core.image.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.AppContextHolder;

// Keeps the last picture that the app made in its own files (last.png); false if it can't be kept.
public final class LastPictureSaver {
    private LastPictureSaver() {
    }

    public static boolean saveBitmap(Bitmap bitmap) {
        File file = new File(AppContextHolder.getContext().getFilesDir(), "last.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
