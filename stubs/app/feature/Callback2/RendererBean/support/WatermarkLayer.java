package app.feature.Callback2.RendererBean.support;

import android.app.Activity;

// Stand-in for the ad network's ad of the photo picker (an ad service, not rebuilt here): the
// page asks it to load its ad, and none fills.
public final class WatermarkLayer {
    public static final WatermarkLayer listener = new WatermarkLayer();

    public void load(Activity activity, int slot) {
    }
}
