package app.bridge.core;

// Where a bridge action hands its result back to the page that called it.
public interface BridgeCallback {
    void sendResult(AdConfig result);
}
