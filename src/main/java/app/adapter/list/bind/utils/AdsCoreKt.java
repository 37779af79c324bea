package app.adapter.list.bind.utils;

import android.os.Environment;

import java.io.File;

import app.AppContextHolder;

public final class AdsCoreKt {

    // The folder the camera saves its photos in (the app's pictures folder), made if missing.
    public static File initCache() {
        File dir = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(AppContextHolder.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }
}
