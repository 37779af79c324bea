package app.ui.DownloadResult.Keys.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Saves pictures into the app's pictures folder, where the settings tab lists them.
public final class FileSaver {
    private FileSaver() {
    }

    public static String buildPath(Context context, String extension) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + extension).getPath();
    }

    public static boolean copy(Context context, String source, String target) throws IOException {
        File from = new File(source);
        if (!from.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }
}
