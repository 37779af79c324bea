package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Stand-in for the SSP ad library's activity launcher (its core is not served here).
public final class LaunchHelper {
    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }

    public final void launchActivity(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
