/*
 * Two-argument Kotlin lambda object that takes a Context and a TextView and forwards both to the
 * Helper GuideDialog.Companion currently holds, doing nothing when none is set.
 */
package app.ads.image.dialog.fragment;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RewardVideoEventListener$1
        extends Lambda
        implements Function2 {
    public static final RewardVideoEventListener$1 INSTANCE = new RewardVideoEventListener$1();

    public RewardVideoEventListener$1() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Context) o, (TextView) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Context context, TextView textView) {
        // The Helper is looked up again on every call, so replacing it in GuideDialog.Companion
        // takes effect without a new instance.
        Helper helper = GuideDialog.Companion.getHelper();
        if (helper != null) {
            helper.invoke(context, textView);
        }
    }
}
