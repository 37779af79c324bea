package debug.common.common;

// Whether the app writes its debug log lines (off in this build).
public final class DebugLog {
    public static final boolean ENABLED = false;

    private DebugLog() {
    }
}
