package app.common.core.state;

// Whether the ad list's wait for its page settings is over.
public final class PollingState {
    public static final PollingState INSTANCE = new PollingState();

    private volatile boolean done;

    private PollingState() {
    }

    public final boolean isDone() {
        return done;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }
}
