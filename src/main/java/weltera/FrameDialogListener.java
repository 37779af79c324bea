package weltera;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.core.module.dialog.ConfirmDialog;

// The frame picker's answer to a frame that this version of the app cannot use: confirm opens
// the app's store page to update it; either way the dialog closes (and with it the frame menu).
public final class FrameDialogListener implements ConfirmDialog.Listener {
    public final Context context;
    public final FrameSelectorView view;

    public FrameDialogListener(Context context, FrameSelectorView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no store on this device
        }
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
