package app.main.Callback2.Keys.util;

import java.io.File;

// Whether a path names no file with content.
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isEmpty(String path) {
        return path == null || path.isEmpty() || new File(path).length() == 0;
    }
}
