package app.data.api.model.bean.record;

import android.content.Context;

import app.core.common.lib.web.WebRouter;

// A record that the home header shows (a banner or picture): its picture and its width-to-height
// ratio, its position count for the statistics, and the page that a tap opens.
public class RendererBean extends app.common.ui.banner.data.bean.RendererBean {
    public final String imageUrl;
    public final Float ratio;
    public final int count;
    public final String linkUrl;

    public RendererBean(String imageUrl, Float ratio, int count, String linkUrl) {
        this.imageUrl = imageUrl;
        this.ratio = ratio;
        this.count = count;
        this.linkUrl = linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Float getRatio() {
        return ratio;
    }

    public int getCount() {
        return count;
    }

    public void onItemClick(Context context, String source) {
        if (linkUrl != null && !linkUrl.isEmpty()) {
            WebRouter.INSTANCE.openUrl(linkUrl, context, source);
        }
    }
}
