package sdk.nativead.ui.holder;

// The ad callback that CallbackHolder keeps for its users.
public interface NativeAdCallback {
}
