package sdk.nativead.ui.listener;

// Stand-in for the mediation SDK's releasable video listener (the mediation SDK is not served here).
public interface ReleasableVideoListener {
    void release();
}
