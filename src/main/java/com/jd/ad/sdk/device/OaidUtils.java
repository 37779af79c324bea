/*
 * Supplies the OAID. It takes the value from the SDK's custom controller when that gives a
 * non-empty one and caches it encrypted, otherwise it reads the cached copy.
 */
package com.jd.ad.sdk.device;

import android.text.TextUtils;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.storage.KeyValueStore;

public class OaidUtils {
    /**
     * The same key is used for the write and the read, so a stored value is found again.
     */
    public static String oaidCacheKey;

    public static String getOaidOrEmpty() {
        String oaid = getOaid();
        // Turns a null from the cache into "".
        return TextUtils.isEmpty(oaid) ? "" : oaid;
    }

    // 优先使用外部提供的OAID并缓存，否则读取缓存
    public static String getOaid() {
        if (JadYunSdk.mCustomController != null) {
            String oaid = JadYunSdk.mCustomController.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                KeyValueStore.getInstance().putEncryptedString(oaidCacheKey, oaid);
                return oaid;
            }
        }

        return KeyValueStore.getInstance().getDecryptedString(oaidCacheKey);
    }
}
