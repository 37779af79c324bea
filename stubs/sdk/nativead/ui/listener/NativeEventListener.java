package sdk.nativead.ui.listener;

// Stand-in for the mediation SDK's native-ad events (the mediation SDK is not served here).
public interface NativeEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShow();
}
