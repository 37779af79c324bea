/*
 * Stateless zero-argument Kotlin function whose invocation has no effect beyond returning Unit.
 * Callers reuse its shared INSTANCE rather than creating new objects.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCallback2 extends Lambda implements Function0 {
    public static final EmptyCallback2 INSTANCE = new EmptyCallback2();

    public EmptyCallback2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
    }
}
