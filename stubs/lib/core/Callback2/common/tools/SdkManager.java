package lib.core.Callback2.common.tools;

// Stand-in for the camera effects SDK's start (an outside SDK, not served): it keeps that it was
// started, once.
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private boolean started;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
