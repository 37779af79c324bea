package app.adapter.list.bind.item.host;

import app.adapter.list.bind.item.detail.spiral.BannerAd;
import app.ui.core.ClosableOperation;

// The spiral panel's operation (item/detail/spiral/AdConfig): the editor that puts a picked spiral
// on the picture, shows its content once the panel is bound and hides the panel.
public interface SpiralHost extends ClosableOperation {
    void showContent();

    void setVisible();

    void bindBanner(BannerAd spiral);
}
