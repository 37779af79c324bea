package debug.common.common;

// Whether the app writes its debug log lines (off in this build).
public final class Callback2 {
    public static final boolean INSTANCE = false;

    private Callback2() {
    }
}
