/*
 * Shows a centered dialog sized to its content, with a title, body text and one confirm view. The
 * text and both callbacks are fixed at construction and only read in onCreate. Tapping the confirm
 * view runs onConfirm and then dismisses the dialog. onShow runs whenever the dialog is shown.
 */
package app.adapter.list.bind.gallery.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 确认弹窗
 */
public final class ConfirmDialog extends Dialog {

    public final String title;
    public final String content;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onShow;

    /**
     * Both callbacks are invoked without null checks, so callers must pass non-null functions.
     */
    public ConfirmDialog(Activity activity, String title, String content, Function0<Unit> onConfirm, Function0<Unit> onShow) {
        super(activity);
        this.title = title;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onShow = onShow;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a6y);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
        }

        Window window1 = getWindow();
        if (null != window1) {
            // Wrap-content in both directions makes the window shrink to the inflated layout.
            window1.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView titleTV = findViewById(R.id.title);
        if (null != titleTV) {
            titleTV.setText(title);
        }
        TextView contentTV = findViewById(R.id.content);
        if (null != contentTV) {
            contentTV.setText(content);
        }

        TextView confirmTV = findViewById(R.id.ut);
        if (null != confirmTV) {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            confirmTV.setOnClickListener(v -> {
                onConfirm.invoke();
                dismiss();
            });
        }

        // This is registered in onCreate, so it is in place before the dialog first appears.
        setOnShowListener(dialog -> onShow.invoke());
    }

    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    public final Function0<Unit> getOnShow() {
        return onShow;
    }
}
