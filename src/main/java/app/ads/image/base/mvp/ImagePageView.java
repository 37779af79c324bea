package app.ads.image.base.mvp;

// The base of the image pages' view contracts.
public interface ImagePageView {
}
