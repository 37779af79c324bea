/*
 * Reads a telephony device identifier for SIM slot 0, then slot 1, and keeps single string values
 * in the KeyValueStore singleton under keys returned by StringDecoder.jpegQuality. getDeviceId
 * calls getImei once per slot. getImei returns an empty string without a permission grant, uses
 * TelephonyManager.getImei on API 26 and above or readReflectedValue on API 21 to 25, and calls
 * getTelephonyIdByReflection whenever the result is still empty. The store and read methods return
 * an empty string in place of a missing value, and callCount is static state that only
 * readReflectedValue changes.
 */
package com.jd.ad.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

import com.jd.ad.sdk.storage.KeyValueStore;

import app.adapter.list.bind.StringDecoder;

public class DeviceIdUtil {
    /**
     * Incremented only inside readReflectedValue, when its key matches a StringDecoder string, and
     * read there for a log message.
     */
    public static int callCount;

    public static String getDeviceId(Context mContext) {
        String imei = "";
        try {
            // slot 0 first, slot 1 as fallback
            imei = getImei(mContext, 0);
            // TextUtils.isEmpty treats null and an empty string alike, so either result from slot
            // 0 leads to a slot 1 lookup.
            if (TextUtils.isEmpty(imei)) {
                imei = getImei(mContext, 1);
            }
        } catch (Throwable t) {
            //ignore
        }
        // getImei can hand back null from the platform call, so it is mapped to an empty string
        // here and callers never receive null.
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public static String getStoredId() {
        final String key = StringDecoder.jpegQuality("");
        String id = KeyValueStore.getInstance().get(key, String.class);
        // A missing entry and a stored empty string both come back as an empty string.
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        return id;
    }

    public static void storeDefaultId() {
        final String key = StringDecoder.jpegQuality("");
        // Writes a StringDecoder string as the value, replacing whatever was stored under the key.
        KeyValueStore.getInstance().putValue(key, (Object) StringDecoder.jpegQuality(""));
    }

    public static void storeId(String id){
        final String key = StringDecoder.jpegQuality("");
        KeyValueStore.getInstance().putValue(key, (Object) id);
    }

    public static String getCachedId() {
        final String key = StringDecoder.jpegQuality("");
        String id = KeyValueStore.getInstance().get(key, String.class);
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        return id;
    }

    public static String getImei(Context mContext, int soltNumber) {
        String imei = "";
        try {

            // The permission check comes first, so without a grant none of the lookups below run,
            // the fallbacks included.
            if(ContextCompat.checkSelfPermission(mContext, StringDecoder.jpegQuality(""))
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(StringDecoder.jpegQuality(""));

            // TelephonyManager.getImei(int) exists from API 26. A null manager leaves imei empty,
            // which sends control to the fallback below.
            if (Build.VERSION.SDK_INT >= 26) {
                if (tm != null) {
                    imei = tm.getImei(soltNumber);

                    Logger.debug(StringDecoder.jpegQuality("")
                            + soltNumber + StringDecoder.jpegQuality("")
                            + imei);
                }
            } else if (Build.VERSION.SDK_INT >= 21) {

                // This branch ignores soltNumber and passes one fixed StringDecoder key, so both
                // slots get the same result here.
                imei = readReflectedValue(StringDecoder.jpegQuality(""));

                Logger.debug(StringDecoder.jpegQuality("")
                        + soltNumber + StringDecoder.jpegQuality("")
                        + imei);
            }

            // fall back to a reflective lookup on the telephony service
            if (TextUtils.isEmpty(imei)) {
                // Also runs after either branch above returns empty. Below API 21 it is the only
                // lookup that runs.
                imei = getTelephonyIdByReflection(mContext, soltNumber);

                Logger.debug(StringDecoder.jpegQuality("")
                        + soltNumber + StringDecoder.jpegQuality("")
                        + imei);
            }
        } catch (Exception e) {
            // On failure the method returns whatever imei held when the exception was thrown,
            // usually an empty string.
            e.printStackTrace();
        }
        return imei;
    }

    public static String readReflectedValue(String key) {
        String value = "";
        Class<?> clazz;
        try {
            clazz = Class.forName(StringDecoder.jpegQuality(""));
            // Looks up a public method that takes two String parameters, on a class found by name
            // at run time.
            Method method = clazz.getMethod(StringDecoder.jpegQuality(""), new Class[]{String.class, String.class});
            if (StringDecoder.jpegQuality("").equals(key)){
                // Post-increment, so the first matching call logs 0 and the next logs 1.
                Logger.debug(StringDecoder.jpegQuality("")
                        + callCount++);
            }
            // The class object is passed as the receiver, which invoke ignores for a static
            // method. A non-String result fails the cast and the catch returns an empty string.
            return (String) method.invoke(clazz, key,"");

        } catch (Exception e) {
            //ignore
        }

        return value;
    }

    public static String getTelephonyIdByReflection(Context context, int solt) {
        String imei = "";
        try {
            TelephonyManager telmgr = (TelephonyManager) (context.getApplicationContext()
                    .getSystemService(StringDecoder.jpegQuality("")));
            Class<? extends TelephonyManager> aClass = telmgr.getClass();
            // getMethod finds public methods on the runtime class, inherited ones included, that
            // take a single int.
            Method method = aClass.getMethod(StringDecoder.jpegQuality(""), new Class[]{int.class});
            // A null result makes toString throw, which the Throwable catch turns into an empty
            // string.
            imei = method.invoke(telmgr, solt).toString();
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return imei;
    }
}
