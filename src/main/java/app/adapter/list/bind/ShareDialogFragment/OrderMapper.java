/*
 * Wraps Delay.orderListOf as a shared one-argument Kotlin function that maps an input object to an
 * OrderResult of VipOrder.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;

import app.core.DownloadResult.Keys.net.OrderResult;
import com.filter.camera.lite.utils.VipOrder;

public final class OrderMapper extends kotlin.jvm.internal.Lambda<OrderResult<VipOrder>> implements kotlin.jvm.functions.Function1<Object, OrderResult<VipOrder>> {
    public static final OrderMapper INSTANCE = new OrderMapper();

    public OrderMapper() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public final OrderResult<VipOrder> invoke(Object it) {
        return Delay.orderListOf(Delay.INSTANCE, it);
    }
}
