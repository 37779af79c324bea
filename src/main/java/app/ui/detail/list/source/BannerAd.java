package app.ui.detail.list.source;

// The banner ad slot over a list page.
public final class BannerAd {
}
