package ad.core.mediation.common.base.wrapper;

// A loaded mediated ad as the ad manager keeps it: its listener, whether it is ready, the network that filled it,
// its kind and price, and how it is let go.
public abstract class BaseAdWrapper<T> {
    public final T listener;

    public BaseAdWrapper(T listener) {
        this.listener = listener;
    }

    public abstract String getPlatformEcpm();

    public abstract void destroyAd();

    public abstract boolean isAdReady();

    public abstract String getNetworkName();

    public abstract Integer getAdType();

    public abstract Double getPrice();

    // What the logs say of the ad: its network and price.
    public final String formatMessage() {
        return getNetworkName() + ' ' + getPrice();
    }
}
