package app.core.base.module.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nornevio.llmbzly.R;

import app.core.base.module.widget.BaseDialog;
import kotlin.jvm.functions.Function0;

// Offers the membership to unlock the photo's processing: confirm opens it, cancel leaves.
public final class UnlockDialog extends BaseDialog {
    public static final Factory FACTORY = new Factory();
    public String imagePath;
    public Function0<?> onCancelListener;
    public Function0<?> onConfirmListener;

    public final void setOnCancelListener(Function0<?> listener) {
        onCancelListener = listener;
    }

    public final void setOnConfirmListener(Function0<?> listener) {
        onConfirmListener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        return builder.setMessage(R.string.weltera_limpid_unlock)
                .setPositiveButton(R.string.weltera_limpid_unlock_vip, (dialog, which) -> onConfirmListener.invoke());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.invoke();
        }
    }

    public static final class Factory {
        public final UnlockDialog create(String imagePath) {
            UnlockDialog dialog = new UnlockDialog();
            dialog.imagePath = imagePath;
            return dialog;
        }
    }
}
