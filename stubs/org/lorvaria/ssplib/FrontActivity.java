package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;

// Stand-in for the SSP ad library's front launcher (its core is not served here): it starts
// the installer's screen for an offer.
public final class FrontActivity {
    private FrontActivity() {
    }

    public static void startActivity(Context context, SspAdOffer offer, Intent intent) {
        context.startActivity(intent);
    }
}
