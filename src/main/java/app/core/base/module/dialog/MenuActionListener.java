package app.core.base.module.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nornevio.llmbzly.R;

import app.core.base.module.widget.BaseDialog;
import kotlin.jvm.functions.Function0;

// Offers to unlock the photo's processing with an ad: confirm tells the listener, cancel goes on
// to the membership.
public final class MenuActionListener extends BaseDialog {
    public static final Factory FACTORY = new Factory();
    public String imagePath;
    public Function0<?> onCancelListener;

    public final void setOnCancelListener(Function0<?> listener) {
        onCancelListener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        return builder.setMessage(R.string.weltera_limpid_ad_unlock)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.invoke();
        }
    }

    public static final class Factory {
        public final MenuActionListener create(String imagePath) {
            MenuActionListener dialog = new MenuActionListener();
            dialog.imagePath = imagePath;
            return dialog;
        }
    }
}
