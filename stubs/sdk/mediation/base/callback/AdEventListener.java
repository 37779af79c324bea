package sdk.mediation.base.callback;

// Stand-in (ad mediation SDK): a shown ad's events.
public interface AdEventListener {
    void onAdShown();

    void onAdClicked();

    void onAdDismissed();
}
