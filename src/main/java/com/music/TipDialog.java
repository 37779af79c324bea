package com.music;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

// A tip with an icon, a title and two answers.
public final class TipDialog extends Dialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final ImageView icon;
    private Listener listener;

    public TipDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        content.addView(icon);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        content.addView(ok);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        content.addView(cancel);
        setContentView(content);
    }

    public void setOnConfirm(Listener listener) {
        this.listener = listener;
    }

    public void setIcon(int drawable) {
        icon.setImageResource(drawable);
    }
}
