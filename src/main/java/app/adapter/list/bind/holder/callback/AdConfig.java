/*
 * View contract that receives a BannerAd through setBanner and can be closed.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.holder.data.ads.BannerAd;
import app.base.view.BaseView;

public interface AdConfig extends BaseView {
    void setBanner(BannerAd bannerad);

    void close();
}
