/*
 * Shows a dialog whose confirm button, or any reported dismissal, closes the hosting activity.
 * onViewCreated wires the button, installs a dismiss callback and logs an impression event. The
 * button handler logs its own event, dismisses and finishes the activity.
 */
package app.promo.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import sdk.core.lib.base.ui.BaseDialog;

public final class ExitDialog extends BaseDialog {

    public static final Companion companion;

    static {
        StringDecoder.decode("");
        companion = new Companion();
    }

    public static final class Companion {
        public Companion() {
        }

        public final ExitDialog newInstance() {
            return new ExitDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        View knowRoot = getView();
        ((TextView) (knowRoot == null ? null : knowRoot.findViewById(com.filter.camera.lite.R.id.tvKnow))).setOnClickListener(view -> {
            onKnowClick(this, view);
        });
        // Every dismissal reported through this callback also finishes the activity, so closing
        // the dialog by any route leaves the screen.
        setCallback(new BaseDialog.Callback() {
            @Override
            public void onDismiss() {
                Activity activity = ExitDialog.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onCancel() {
                // Cancel keeps the interface's default behaviour; only dismiss is customised.
                BaseDialog.Callback.DefaultImpls.onCancel(this);
            }
        });
        // the mask marks which arguments take their default values
        BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public static final void onKnowClick(ExitDialog dialog, View v) {
        BaseCallback.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        // dismissAllowingStateLoss still works after the activity has saved its state, where a
        // plain dismiss would throw. The null check covers a dialog already detached from its
        // activity.
        dialog.dismissAllowingStateLoss();
        Activity activity = dialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
