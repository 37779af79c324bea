package app.login.sdk.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The events SDK's hook: it closes the sign-in page.
public final class Layer$3 extends Lambda<Unit> implements Function0<Unit> {
    public static final Layer$3 INSTANCE = new Layer$3();

    public Layer$3() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Layer.INSTANCE.dismissLoginPage();
        return Unit.INSTANCE;
    }
}
