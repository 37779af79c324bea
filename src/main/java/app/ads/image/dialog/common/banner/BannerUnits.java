package app.ads.image.dialog.common.banner;

// The ad unit of a banner slot of the image pages: the slot's number.
public final class BannerUnits {
    private BannerUnits() {
    }

    public static String dataSource(int position) {
        return String.valueOf(position);
    }
}
