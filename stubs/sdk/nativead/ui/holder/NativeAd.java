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

    // The ad's listener, its id, and whether it is used up: shown, clicked or expired (then it is not kept for reuse).
    public sdk.nativead.ui.listener.HeaderFragment listener;
    public String adId;
    public boolean shown;
    public boolean clicked;
    public boolean expired;

    public void setListener(sdk.nativead.ui.listener.HeaderFragment listener) {
        this.listener = listener;
    }

    public String getRetryKey() {
        return adId;
    }

    public boolean cooldownB() {
        return shown;
    }

    public boolean CHARSET_NAME() {
        return clicked;
    }

    public boolean flagF() {
        return expired;
    }
}
