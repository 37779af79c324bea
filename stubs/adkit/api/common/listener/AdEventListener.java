package adkit.api.common.listener;

// Ad network SDK (stand-in): the events of a shown ad.
public interface AdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdShown();
}
