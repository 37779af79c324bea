package sdk.ads.open.api.result;

// A loaded ad as an ad loader hands it to the one who shows it.
public final class LoadedAd {
}
