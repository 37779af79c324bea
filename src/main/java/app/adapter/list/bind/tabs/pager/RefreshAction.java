/*
 * A zero-argument function that calls Toaster.refresh and returns Unit; AdConfig passes its shared
 * INSTANCE to Toaster.dialog when the tab changes.
 */
package app.adapter.list.bind.tabs.pager;

import app.base.list.list.list.utils.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {

    public RefreshAction() {
        super(0);
    }

    public static final RefreshAction INSTANCE = new RefreshAction();

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        Toaster.INSTANCE.refresh();
    }

}
