package app.core.sdk.ad.api.callback;

// The editor's pending callbacks: a node the editor keeps and runs once what it waits for is done.
public final class PendingCallbacks {
    private PendingCallbacks() {
    }

    public interface Node {
        void run();
    }
}
