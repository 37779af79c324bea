package app.ui.common.home.popup;

import android.content.DialogInterface;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

// A click on the pop-up's button: logs it and closes the pop-up.
public final class PopupClickHandler implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseCallback.logEvent(StringDecoder.decode(""), which);
        dialog.dismiss();
    }
}
