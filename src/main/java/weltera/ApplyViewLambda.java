/*
 * Wraps Callback2.apply as a two-argument Kotlin function: invoke casts its arguments to Context
 * and TextView, forwards them, discards any Exception thrown, and always returns Unit.
 */
package weltera;

import android.content.Context;
import android.widget.TextView;

import common.view.text.style.callback.Callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ApplyViewLambda extends Lambda implements Function2 {
    public static final ApplyViewLambda INSTANCE = new ApplyViewLambda();

    public ApplyViewLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object context, Object textView) {
        // Arguments of other types fail the cast with ClassCastException here, outside the try in
        // applyToView.
        applyToView((Context) context, (TextView) textView);
        return Unit.INSTANCE;
    }

    public final void applyToView(Context ctx, TextView view) {
        try {
            Callback2.apply(ctx, view);
        } catch (Exception e) {
            // failures while applying to the view are ignored
        }
    }
}
