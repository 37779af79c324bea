package core.base.lib.state.impl;

// The app's state as the start sets it; Pending while a step of the start waits for the user.
public class AppState {
    public static final class Pending extends AppState {
        private final boolean pending;

        public Pending(boolean pending) {
            this.pending = pending;
        }

        public final boolean isPending() {
            return pending;
        }
    }
}
