package common.core.util.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Names and folders of the wallpaper files, and copying one file to another.
public final class FileHelper {
    private FileHelper() {
    }

    // the folder name that a kind of wallpaper file is kept under
    public static String dirName(Context context, String prefix) {
        return prefix + "wallpaper";
    }

    // the name prefix of the files that a kind of download writes
    public static String linkedDirPath(Context context, String prefix) {
        return prefix;
    }

    // true when the folder is there, made if it was not
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
