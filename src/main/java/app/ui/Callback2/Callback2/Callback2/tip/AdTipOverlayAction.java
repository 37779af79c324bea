/*
 * Acts as a one-argument Kotlin function that, when invoked with a listener, wires a tip into it.
 * It holds the display callback, tip text, hosting activity and the confirm, cancel, close and
 * dismiss actions. It passes all of them to an AdTipOverlayCallback registered on the listener,
 * and registers an AdTipDismissListener holding onDismiss alone. invoke casts its argument to the
 * listener type, so an argument of another type throws ClassCastException.
 */
package app.ui.Callback2.Callback2.Callback2.tip;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdTipOverlayAction extends Lambda implements Function1 {
    public final Function0<Unit> showCallback;
    public final String text;
    public final ComponentActivity activity;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onClose;
    public final Function0<Unit> onDismiss;
    public AdTipOverlayAction(Function0<Unit> showCallback,
                       String text,
                       ComponentActivity activity,
                       Function0<Unit> onConfirm,
                       Function0<Unit> onCancel,
                       Function0<Unit> onClose,
                       Function0<Unit> onDismiss) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
        this.showCallback = showCallback;
        this.text = text;
        this.activity = activity;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object obj) {
        showTip((u9016u4fccu9d63.u9016u4fccu9d63.u8d57u5f21u5be6u9841u655bu80d7u6f21u8c98.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7566u600fu9ed0u57a8u9ef9u563au67f3u688fu79abu8fe4.u7babu5010u56ceu697du5843) obj);
        return Unit.INSTANCE;
    }

    // 向 listener 注册提示回调和关闭回调。
    public final void showTip(u9016u4fccu9d63.u9016u4fccu9d63.u8d57u5f21u5be6u9841u655bu80d7u6f21u8c98.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7566u600fu9ed0u57a8u9ef9u563au67f3u688fu79abu8fe4.u7babu5010u56ceu697du5843 listener) {
        listener.嬏亂滛槆树唊上脰憕鶝(new AdTipOverlayCallback(
                showCallback,
                text,
                activity,
                onConfirm,
                onCancel,
                onClose,
                onDismiss));
        // onDismiss is passed to both registrations: once inside the overlay callback and once
        // alone in this dismiss listener.
        listener.臅団伙冁掎潠漒鹞(new AdTipDismissListener(onDismiss));
    }
}
