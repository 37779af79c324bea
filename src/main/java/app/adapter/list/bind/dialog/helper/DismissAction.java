/*
 * A single shared Function1 that closes the Dialog it receives. BaseCallback passes it to
 * PromptDialog as the action that closes the prompt without removing the picture.
 */
package app.adapter.list.bind.dialog.helper;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function1 {
    public static final DismissAction INSTANCE = new DismissAction();
    public DismissAction() {
        super(1);
    }
    @Override
    public Object invoke(Object p1) {
        dismiss((Dialog)p1);
        return Unit.INSTANCE;
    }
    public final void dismiss(Dialog dialog) {
        dialog.dismiss();
    }
}
