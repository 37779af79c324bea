package sdk.nativead.ui.listener;

// Stand-in for the mediation SDK's ad events (the mediation SDK is not served here).
public interface AdEventListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismissed();
}
