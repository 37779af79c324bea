package sdk.nativead.ui.holder;

import android.view.View;

import java.util.List;

// Stand-in for the ad SDK's native ad (the SDK and its networks are not served here): its texts,
// and the views that it would make clickable. No ad is ever handed out here.
public class NativeAd {
    public String title;
    public String content;
    public String ctaText;
    public String url;

    public NativeAd getAdData() {
        return this;
    }

    public NativeAd getNativeAd() {
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return content;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getButtonText() {
        return ctaText;
    }

    public void prepare(Function2 holder, List<View> clickViews) {
    }

    public void setClickViews(Function2 holder, List<View> clickViews) {
    }

    public void registerViews(NativeViewHolder holder, List<View> clickViews) {
    }
}
