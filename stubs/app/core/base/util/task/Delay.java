package app.core.base.util.task;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stand-in for the order server (billing, not served): it makes the order that the payment page is asked to pay, from
// the goods, their kind, the choice and the coupon it is given; no order is ever paid here.
public final class Delay {
    public static final Delay INSTANCE = new Delay();

    private int orders;

    private Delay() {
    }

    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }

    public final synchronized String delay(String goodsId, String type, boolean renew, String coupon,
            CoroutineDispatcher dispatcher) {
        orders++;
        return "order-" + orders + ":" + goodsId + ":" + type + ":" + renew + ":" + coupon;
    }
}
