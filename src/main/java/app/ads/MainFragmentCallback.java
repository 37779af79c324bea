package app.ads;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.core.common.lib.StringDecoder;
import app.core.common.lib.analytics.EventTracker;
import app.ui.common.home.promo.PromoDialog;

import base.context.holder.RendererBean;

public final class MainFragmentCallback implements PromoDialog.Callback {
    @Override
    public void onShow() {
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), RendererBean.getContext(), StringDecoder.decode(""), true);
        EventTracker.trackPage$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose(boolean closed) {
    }
}
