package app.common.base.lib.feature.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

// Asks before leaving: its cancel (back or outside), leave and stay answers each get the dialog.
public final class ExitDialog extends AlertDialog {
    public ExitDialog(Activity activity, String title, String message, String leaveText, String stayText,
            Function1 onCancel, Function1 onLeave, Function1 onStay) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, leaveText, (dialog, which) -> onLeave.invoke(this));
        setButton(BUTTON_POSITIVE, stayText, (dialog, which) -> onStay.invoke(this));
        setOnCancelListener(dialog -> onCancel.invoke(this));
    }
}
