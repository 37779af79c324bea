package app.core.base.module.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// A question with two answers; a tap on either is handed to the item listener.
public final class ChoiceDialog extends BaseDialog {
    public static final Factory FACTORY = new Factory();
    public String title;
    public String message;
    public String first;
    public String second;
    public OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(View item);
    }

    public final void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        return builder.setTitle(title).setMessage(message)
                .setPositiveButton(first, (dialog, which) -> click(dialog, which))
                .setNegativeButton(second, (dialog, which) -> click(dialog, which));
    }

    private void click(android.content.DialogInterface dialog, int which) {
        if (onItemClick != null) {
            onItemClick.onClick(((AlertDialog) dialog).getButton(which));
        }
    }

    public static final class Factory {
        public final ChoiceDialog create(String title, String message, String first, String second) {
            ChoiceDialog dialog = new ChoiceDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.first = first;
            dialog.second = second;
            return dialog;
        }
    }
}
