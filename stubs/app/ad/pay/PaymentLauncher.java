package app.ad.pay;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for the payment page of the payment plug-in (billing, not served): every order comes back unpaid; only a
// test's own call (setPaid) makes it answer paid.
public final class PaymentLauncher {
    public static final PaymentLauncher INSTANCE = new PaymentLauncher();

    private boolean paid;

    private PaymentLauncher() {
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void launch(Activity activity, String order, Function1<String, Unit> complete, Function1<String, Unit> failure,
            Function1<String, Unit> error) {
        if (paid) {
            complete.invoke(order);
        } else {
            failure.invoke(order);
        }
    }
}
