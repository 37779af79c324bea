/*
 * Reacts to connectivity broadcasts by asking AdLoader to load an ad whenever an active, available
 * network is reported. It first checks a permission named by a string from StringDecoder and
 * ignores the broadcast if that permission is denied. Any Exception raised while handling is
 * logged, not rethrown.
 */
package com.jd.ad.sdk.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.jd.ad.sdk.app.AdLoader;

import app.adapter.list.bind.StringDecoder;

public class NetworkChangeReceiver extends BroadcastReceiver {

    // 网络可用时回调
    private void onNetworkAvailable() {
        AdLoader.loadAdForApp();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // 检查权限是否授权
            int i = ContextCompat.checkSelfPermission(context, StringDecoder.jpegQuality(""));
            // A denied permission ends handling quietly, before any ConnectivityManager call.
            if (i == PackageManager.PERMISSION_DENIED) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.jpegQuality(""));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // Each broadcast that finds an available network starts a load, so repeated broadcasts
            // start repeated loads; a lost network only logs.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                Logger.debug(StringDecoder.jpegQuality(""));
                onNetworkAvailable();
            } else {
                Logger.debug(StringDecoder.jpegQuality(""));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
