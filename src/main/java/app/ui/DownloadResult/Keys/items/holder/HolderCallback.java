package app.ui.DownloadResult.Keys.items.holder;

// What the preview's items ask of their presenter: the picture's path, and the reports.
public interface HolderCallback {
    String getPath(boolean newPath);

    void reportEvent(String newStatus, String error);

    // Kotlin's default-argument bridges: each set bit of the mask leaves that argument at its default.
    final class Defaults {
        private Defaults() {
        }

        public static String getPathDefault(HolderCallback callback, boolean newPath, int mask, Object marker) {
            return callback.getPath((mask & 1) == 0 && newPath);
        }

        public static void reportEventDefault(HolderCallback callback, String newStatus, String error, int mask, Object marker) {
            callback.reportEvent(newStatus, (mask & 2) != 0 ? null : error);
        }
    }
}
