package app.core.common.feature.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

// Closes the home screen that registered it when its broadcast arrives.
public final class AppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity home = Callback.home != null ? Callback.home.get() : null;
        if (home != null) {
            home.finish();
        }
    }

    public static final class Callback {
        static WeakReference<Activity> home;

        private Callback() {
        }

        public static void setConsentGiven(Activity activity) {
            home = new WeakReference<>(activity);
        }
    }
}
