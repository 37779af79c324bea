package app.adapter.list.bind.util;

import java.io.File;

// File helpers for the storage folders.
public final class StorageFiles {
    private StorageFiles() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean create(String path) {
        return new File(path).mkdirs();
    }
}
