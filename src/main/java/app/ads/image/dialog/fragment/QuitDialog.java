package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.app.AlertDialog;

import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Asks whether to leave the photo-effect page while its work is not saved: leave, go on, or close the question.
public final class QuitDialog {
    private Function0<Unit> onQuit;
    private Function0<Unit> onContinue;
    private Function0<Unit> onClose;

    public final void setOnQuit(Function0<Unit> onQuit) {
        this.onQuit = onQuit;
    }

    public final void setOnContinue(Function0<Unit> onContinue) {
        this.onContinue = onContinue;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    public final void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.trick_quit_message)
                .setPositiveButton(R.string.trick_quit, (dialog, which) -> run(onQuit))
                .setNegativeButton(R.string.trick_continue, (dialog, which) -> run(onContinue))
                .setOnCancelListener(dialog -> run(onClose))
                .show();
    }

    private static void run(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
    }
}
