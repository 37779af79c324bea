package adsdk.mediation.core.listener;

// Stand-in for the mediation SDK's releasable listener (the mediation SDK is not served here).
public interface Features {
    void release();
}
