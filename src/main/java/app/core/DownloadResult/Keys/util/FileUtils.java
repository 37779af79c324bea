package app.core.DownloadResult.Keys.util;

import java.io.File;

import app.AppContextHolder;

// Where the files of a downloaded template are: a folder named by its id in the app's files.
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public final String getDirectory(String id) {
        return new File(new File(AppContextHolder.getContext().getFilesDir(), "templates"), id).getPath();
    }
}
