/*
 * Kotlin zero-argument function that captures a process instance and a Context. Each invocation
 * passes both to process.launch and returns Unit.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Context;

public final class LaunchCallback extends Lambda implements Function0 {
    public final Context $context;
    public final process this$0;

    public LaunchCallback(process outer, Context context) {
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
        // The Context comes from construction time, so the launch uses the creator's Context
        // rather than one looked up at invocation.
        process.launch(this.this$0, this.$context);
    }
}
