package app.adapter.list.bind.item.detail.spiral;

// A spiral of the spiral list (SpiralAdapter), by its name.
public final class BannerAd {
    public final String name;

    public BannerAd(String name) {
        this.name = name;
    }
}
