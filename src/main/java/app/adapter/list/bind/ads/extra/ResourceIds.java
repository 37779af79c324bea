package app.adapter.list.bind.ads.extra;

// A kind of scheduled notice (Toaster): its type, which the configured layers name.
public interface ResourceIds<T> {
    int getType();
}
