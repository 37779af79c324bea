package app.ads.image.dialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The busy dialog of the photo-effect page: it shows what is being done, and when the work is done it closes and runs
// what comes next. Going back while it shows runs the page's cancel step.
public final class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context, Function0<Unit> onCancel) {
        super(context);
        message = new TextView(context);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> onCancel.invoke());
    }

    public final void setMessage(String text) {
        message.setText(text);
    }

    public final void setAction(Function0<Unit> action) {
        if (isShowing()) {
            dismiss();
        }
        action.invoke();
    }
}
