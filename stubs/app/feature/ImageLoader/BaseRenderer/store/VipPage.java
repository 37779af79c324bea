package app.feature.ImageLoader.BaseRenderer.store;

import android.content.Context;
import android.util.Log;

// Stand-in for the billing service's VIP purchase page (billing, not rebuilt): nothing can be
// bought here, so opening it only notes where it was asked from; the user stays unpaid.
public final class VipPage {
    private VipPage() {
    }

    public static void open(Context context, String source) {
        Log.d("VipPage", "purchase page asked from " + source + "; billing is not available");
    }
}
