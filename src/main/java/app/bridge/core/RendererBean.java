package app.bridge.core;

// The context of one call from the page: the answer goes back to the page under the call's id.
public final class RendererBean implements BridgeCallback {
    private final MediaItem2 manager;
    private String callbackId;

    public RendererBean(MediaItem2 manager) {
        this.manager = manager;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    @Override
    public void sendResult(AdConfig result) {
        manager.applyConfig(result, callbackId);
    }
}
