package util.core.support;

import android.text.TextUtils;

// Process name helpers of the start-up.
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isSameProcess(String name, String other) {
        return TextUtils.equals(name, other);
    }

    // the suffix of a side process's own folders: the separator, then the process name
    public static String getProcessSuffix(String separator, String processName) {
        return separator + processName;
    }
}
