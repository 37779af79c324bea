package com.jd.ad.sdk.device;

import java.security.MessageDigest;

// Stand-in for the JD ad SDK's MD5 helper (the SDK's core is not served here).
public final class Md5Util {
    private Md5Util() {
    }

    public static String md5(String value) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
