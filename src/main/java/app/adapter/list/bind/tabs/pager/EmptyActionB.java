/*
 * A zero-argument function that does nothing and returns Unit; AdConfig passes its shared INSTANCE
 * as the second callback to Toaster.dialog.
 */
package app.adapter.list.bind.tabs.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionB extends Lambda implements Function0 {

    public EmptyActionB() {
        super(0);
    }

    public static final EmptyActionB INSTANCE = new EmptyActionB();

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }

}
