package app.data.DownloadResult.Keys.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Text kept in a file of the app's cache folder; a file that can't be written or read, or that is
// bigger than the limit, is no text.
public final class FileCacheUtils {
    private FileCacheUtils() {
    }

    public static boolean writeText(Context context, String text, String name) {
        try {
            Files.write(new File(context.getCacheDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readText(Context context, String name, long maxBytes) {
        File file = new File(context.getCacheDir(), name);
        if (!file.isFile() || file.length() > maxBytes) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void clear(Context context, String name) {
        new File(context.getCacheDir(), name).delete();
    }
}
