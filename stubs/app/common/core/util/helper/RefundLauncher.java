package app.common.core.util.helper;

import android.app.Activity;
import android.util.Log;

// Stand-in for the payment provider's refund page (billing, not reachable here): it opens nothing.
public final class RefundLauncher {
    private RefundLauncher() {
    }

    public static void launch(Activity activity) {
        Log.d("RefundLauncher", "refund asked; no payment provider here");
    }
}
