package app.common.core.impl.files;

import android.content.Context;

import java.io.File;

// Files of the app's own.
public final class FileUtils {
    private FileUtils() {
    }

    // Deletes the file (or empty folder) at the path, if there is one.
    public static boolean delete(Context context, String path) {
        return path != null && !path.isEmpty() && new File(path).delete();
    }
}
