/*
 * Shows an informational dialog with a confirm button and a close icon, each of which logs an
 * event and dismisses it while the hosting activity keeps running. onViewCreated attaches both
 * handlers and then logs an impression once the view exists.
 */
package app.promo.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import sdk.core.lib.base.ui.BaseDialog;

public final class TipDialog extends BaseDialog {

    public static final Companion companion;

    static {
        StringDecoder.decode("");
        companion = new Companion();
    }

    public static final class Companion {
        public Companion() {
        }

        public final TipDialog newInstance() {
            return new TipDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qy;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        View knowRoot = getView();
        ((TextView) (knowRoot == null ? null : knowRoot.findViewById(com.filter.camera.lite.R.id.tvKnow))).setOnClickListener(view -> {
            onKnowClick(this, view);
        });
        View closeRoot = getView();
        ((ImageView) (closeRoot != null ? closeRoot.findViewById(com.filter.camera.lite.R.id.ivClose) : null)).setOnClickListener(view -> {
            onCloseClick(this, view);
        });
        // the mask marks which arguments take their default values
        BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    /**
     * Unlike the exit dialog's handler, this only dismisses, so the activity stays open.
     */
    public static final void onKnowClick(TipDialog dialog, View v) {
        BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Repeats the confirm steps under its own handler so each control is wired separately. The
     * state-loss dismissal avoids an exception if the activity already saved its state.
     */
    public static final void onCloseClick(TipDialog dialog, View v) {
        BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        dialog.dismissAllowingStateLoss();
    }
}
