package org.lorvaria.ssplib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;

// Stand-in for the SSP ad library's install watcher (its core is not served here): told by the
// system when a package is added, it calls the callback waiting for that package, once.
public final class SspAppInstallReceiver extends BroadcastReceiver {
    private static final Map<String, InstallCallback> CALLBACKS = new HashMap<>();
    private static boolean registered;

    public interface InstallCallback {
        void onInstalled(String packageName);
    }

    public static synchronized void addInstallCallback(String packageName, InstallCallback callback) {
        CALLBACKS.put(packageName, callback);
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            AppContextHolder.getContext().registerReceiver(new SspAppInstallReceiver(), filter);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        InstallCallback callback;
        synchronized (SspAppInstallReceiver.class) {
            callback = CALLBACKS.remove(packageName);
        }
        if (callback != null) {
            callback.onInstalled(packageName);
        }
    }
}
