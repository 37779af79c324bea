package app.ads.image.dialog.model;

// Stand-in for the banner ad of the image pages' dialogs (an ad service, not rebuilt here): never loaded (no fill).
public final class BannerAd {
    public final void destroy() {
    }
}
