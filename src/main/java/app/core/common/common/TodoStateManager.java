package app.core.common.common;

// The pending-photo state's debug switch: while it is on, the banner stays hidden.
public final class TodoStateManager {
    public static final TodoStateManager INSTANCE = new TodoStateManager();

    public boolean debugEnabled;

    private TodoStateManager() {
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }
}
