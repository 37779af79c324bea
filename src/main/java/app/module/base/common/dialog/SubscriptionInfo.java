package app.module.base.common.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ad.slot.adlist.ad.AbstractCacheBase;
import app.core.base.module.widget.BaseDialog;

// The retention offer: its title and message; confirm opens the purchase page, the other button
// tells the screen's exit listener.
public final class SubscriptionInfo extends BaseDialog {
    public static final Companion Companion = new Companion();
    public View.OnClickListener exitListener;

    public final void setOnExitClickListener(View.OnClickListener listener) {
        exitListener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        Bundle args = requireArguments();
        return builder.setTitle(args.getString("title")).setMessage(args.getString("message"))
                .setPositiveButton(args.getString("confirm"), (dialog, which) -> AbstractCacheBase.startVipBuy(requireContext(), getTag()))
                .setNegativeButton(args.getString("exit"), (dialog, which) -> {
                    if (exitListener != null) {
                        exitListener.onClick(null);
                    }
                });
    }

    public static final class Companion {
        public final SubscriptionInfo newInstance(String title, String message, String confirm, String exit) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putString("confirm", confirm);
            args.putString("exit", exit);
            SubscriptionInfo dialog = new SubscriptionInfo();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
