/*
 * Promo dialog callback used by MainFragment2.onInterval: when the dialog is shown, it stores a
 * true flag in shared preferences and logs an event; click and close do nothing.
 */
package app.ads;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.ui.common.home.promo.PromoDialog;

import app.AppContextHolder;

public final class MainFragmentCallback implements PromoDialog.Callback {
    @Override
    public void onShow() {
        // The flag is written before the event is logged, using the application context held by
        // AppContextHolder.
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), true);
        BaseCallback.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose(boolean closed) {
    }
}
