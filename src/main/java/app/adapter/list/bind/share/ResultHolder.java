package app.adapter.list.bind.share;

// The share targets that a share goes to.
public final class ResultHolder {
    private ResultHolder() {
    }

    // One app's share screen: its package and activity class.
    public static final class DownloadResult {
        private final String packageName;
        private final String className;

        public DownloadResult(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }

        public String getPackage() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }
    }
}
