package app.core.base.ui.common;

// Whether the page's banner may show: a list page turns it on when it opens a detail page.
public final class BannerAd {
    public static final BannerAd INSTANCE = new BannerAd();

    public boolean visible;

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
