package core.base.Callback2.common.cache;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    /** A path is valid when it names a file that is there. */
    public static boolean isValidPath(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
