/*
 * Decides whether the device's serving network state marks it as on a carrier, and if so upgrades
 * the caller's NetworkState to CARRIER. resolveNetworkState acts only on API 29+ with a permission
 * granted. It reads the ServiceState of the default data subscription through ReflectionUtils when
 * such a subscription exists, and otherwise uses plain getServiceState. It then tests that state's
 * text with isCarrierState. In every other case the state passed in is returned unchanged.
 */
package com.jd.ad.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.adapter.list.bind.StringDecoder;

public class TelephonyUtils {
    public static final int MIN_SDK_KITKAT_WATCH = Build.VERSION_CODES.KITKAT_WATCH;
    public static final int MIN_SDK_SERVICE_STATE = Build.VERSION_CODES.Q;

    public static com.jd.ad.sdk.fetch.AdContextUtils.NetworkState resolveNetworkState(Context context, com.jd.ad.sdk.fetch.AdContextUtils.NetworkState currentState) throws Throwable {
        // The SDK check short-circuits first, so Context.checkSelfPermission, added in API 23, is
        // reached only on Q or later.
        if (Build.VERSION.SDK_INT >= MIN_SDK_SERVICE_STATE &&
                context.checkSelfPermission(StringDecoder.jpegQuality("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.jpegQuality(""));
            ServiceState serviceState = null;
            int telephonyDataSubId = getDefaultDataSubId();
            // -1 is what getDefaultDataSubId gives below API 24 and also equals
            // SubscriptionManager.INVALID_SUBSCRIPTION_ID, meaning no specific subscription.
            if (telephonyDataSubId == -1) {
                serviceState = telephonyManager.getServiceState();
            } else {
                // 按默认数据订阅ID通过反射获取ServiceState
                Object reflectedState = ReflectionUtils.invokeMethod(telephonyManager, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), new Class[]{int.class}, new Object[]{telephonyDataSubId});
                // instanceof also filters out a null result from the reflective call.
                if (reflectedState instanceof ServiceState) {
                    serviceState = (ServiceState) reflectedState;
                }

                // If reflection gave nothing usable, the default ServiceState is the fallback.
                if (serviceState == null) {
                    serviceState = telephonyManager.getServiceState();
                }
            }

            if (serviceState != null) {
                // The match is made on ServiceState.toString(), so the result depends on that
                // text.
                String stateString = serviceState.toString();
                if (isCarrierState(stateString)) {
                    currentState = com.jd.ad.sdk.fetch.AdContextUtils.NetworkState.CARRIER;
                }
            }
        }
        return currentState;
    }

    public static int getDefaultDataSubId() {
        if (Build.VERSION.SDK_INT >= 24) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    public static boolean isCarrierState(String serviceState) {
       // Null or empty text is never treated as carrier; otherwise either of two substrings from
       // StringDecoder is enough.
       if(TextUtils.isEmpty(serviceState)) return false;
        return serviceState.contains(StringDecoder.jpegQuality("")) ||
                serviceState.contains(StringDecoder.jpegQuality(""));
    }
}
