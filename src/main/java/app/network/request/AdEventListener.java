package app.network.request;

// What an ad tells its owner while it is shown: the three events every listener takes,
// and the show failure and end signals that only some owners take.
public interface AdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdImpression();

    default void onAdShowFailed() {
    }

    default void onAdShowFail() {
    }

    default void onAdShow() {
    }

    default void onAdFailed() {
    }

    default void onAdRequest() {
    }

    default void onFinished() {
    }
}
