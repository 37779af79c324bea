package adsdk.mediation.core.splash;

// Stand-in for the mediation SDK's click guard (the mediation SDK is not served here): a fresh
// guard handed to a listener that is let go.
public class ClickGuard {
}
