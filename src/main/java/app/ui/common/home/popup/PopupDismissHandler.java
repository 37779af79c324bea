package app.ui.common.home.popup;

import android.content.DialogInterface;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

// The pop-up was closed: logs it.
public final class PopupDismissHandler implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        BaseCallback.logEvent(StringDecoder.decode(""));
    }
}
