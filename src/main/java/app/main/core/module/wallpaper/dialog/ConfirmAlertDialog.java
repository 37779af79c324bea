package app.main.core.module.wallpaper.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

// A question with a confirm and a cancel answer.
public final class ConfirmAlertDialog extends AlertDialog {
    public ConfirmAlertDialog(Activity activity, String title, String message, Function0<?> onConfirm, Function0<?> onCancel) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> onConfirm.invoke());
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (dialog, which) -> onCancel.invoke());
    }
}
