/*
 * A single shared no-argument function object, attached to the second page entry of
 * PagerTabActivity; calling invoke runs invoke_2 and returns Unit.
 */
package weltera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondTabAction extends Lambda implements Function0 {

    public static final SecondTabAction INSTANCE = new SecondTabAction();

    public SecondTabAction() {
        super(0);
    }

    public final void invoke_2() {}

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

}
