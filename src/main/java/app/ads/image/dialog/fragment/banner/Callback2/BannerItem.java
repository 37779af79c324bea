package app.ads.image.dialog.fragment.banner.Callback2;

// One banner of a result view, and what its statistics report of it.
public final class BannerItem {
    public final String imageUrl;
    public final String reportValue;

    public BannerItem(String imageUrl, String reportValue) {
        this.imageUrl = imageUrl;
        this.reportValue = reportValue;
    }

    public final String getReportValue() {
        return reportValue;
    }
}
