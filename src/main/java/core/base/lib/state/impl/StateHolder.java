package core.base.lib.state.impl;

// Holds the app's current state; none is set in this build.
public final class StateHolder {
    public static final StateHolder INSTANCE = new StateHolder();

    private AppState state;

    private StateHolder() {
    }

    public final AppState get() {
        return state;
    }
}
