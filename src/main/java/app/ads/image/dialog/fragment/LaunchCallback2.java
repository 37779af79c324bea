/*
 * Kotlin zero-argument function holding a process instance and a Context. It behaves the same as
 * LaunchCallback, handing both to process.launch when invoked.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Context;

public final class LaunchCallback2 extends Lambda implements Function0 {
    public final Context $context;
    public final process this$0;

    public LaunchCallback2(process outer, Context context) {
        super(0);
        this.this$0 = outer;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // Both captured values are final, so repeated invocations always launch with the same
        // owner and Context.
        process.launch(this.this$0, this.$context);
    }
}
