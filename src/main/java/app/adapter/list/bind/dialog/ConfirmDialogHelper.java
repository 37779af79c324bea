/*
 * Builds a confirm dialog from a shared layout, with a title, an optional description and confirm
 * and close buttons. Each button calls the callback's onConfirm or onCancel and then dismisses the
 * dialog. The dialog is built once in the constructor and is reused by show, dismiss and
 * isShowing, which go through SafeDialog.
 */
package app.adapter.list.bind.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nornevio.llmbzly.R;
import app.adapter.list.common.ui.SafeDialog;
import app.adapter.list.common.ui.DpConverter;

public class ConfirmDialogHelper {

    public BaseCallback callback;
    public TextView confirmView;
    public AlertDialog dialog;

    public ConfirmDialogHelper(Context context, CharSequence title, CharSequence desc, BaseCallback callback) {
        this.callback = callback;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_common_confirm, null, false);
        dialog = new AlertDialog.Builder(context)
                .setView(view).create();
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // two buttons.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background show, and the 26dp side
            // padding keeps the card away from the screen edges.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getDecorView()
                    .setPadding(DpConverter.dp(context, 26F), 0, DpConverter.dp(context, 26F), 0);
        }

        ((TextView) view.findViewById(R.id.common_confirm_dialog_title)).setText(title);

        // A null or empty description hides its view with GONE, so it takes no space under the
        // title.
        if (TextUtils.isEmpty(desc)) {
            view.findViewById(R.id.common_confirm_dialog_desc).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.common_confirm_dialog_desc)).setText(desc);
        }

        confirmView = view.findViewById(R.id.common_confirm_dialog_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the click does nothing and the dialog stays open; otherwise the
                // callback runs first and the dialog is dismissed after it.
                if (ConfirmDialogHelper.this.callback != null) {
                    ConfirmDialogHelper.this.callback.onConfirm();
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.common_confirm_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the confirm button: without a callback the close button does not
                // dismiss.
                if (ConfirmDialogHelper.this.callback != null) {
                    ConfirmDialogHelper.this.callback.onCancel();
                    dismiss();
                }
            }
        });
    }


    public boolean isShowing() {
        // The dialog field is public and can be reassigned, so a null dialog counts as not
        // showing.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        SafeDialog.show(dialog);
    }

    public void dismiss() {
        SafeDialog.dismiss(dialog);
    }

    public interface BaseCallback {
        void onConfirm();
        void onCancel();
    }
}
