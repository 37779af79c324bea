package app.ads.image.dialog.fragment;

// Something that holds on to resources until it is released.
public interface Releasable {
    void release();
}
