package common.io.lib.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

// Closes streams and readers, leaving out those that are null and the errors of closing.
public final class FileUtils {
    private FileUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeStream(InputStream stream) {
        closeQuietly(stream);
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }
}
