package sdk.ads.open.internal.listener;

// Holds what an ad load gave.
public interface LoadCallback<T> {
}
