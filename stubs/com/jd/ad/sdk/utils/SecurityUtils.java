package com.jd.ad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.AppContextHolder;

// Stand-in for the JD ad SDK's crypto (its keys are not served here): what the SDK keeps on the
// device is sealed with AES under a key made on first use and kept in the app's private
// storage; a request is signed with its SHA-256 digest. Text that does not open gives "".
public final class SecurityUtils {
    private static SecretKeySpec key;

    private SecurityUtils() {
    }

    private static synchronized SecretKeySpec key() {
        if (key == null) {
            SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("jad_key", Context.MODE_PRIVATE);
            String stored = prefs.getString("k", null);
            byte[] bytes;
            if (stored == null) {
                bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                prefs.edit().putString("k", Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
            } else {
                bytes = Base64.decode(stored, Base64.NO_WRAP);
            }
            key = new SecretKeySpec(bytes, "AES");
        }
        return key;
    }

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plain.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String sealed) {
        try {
            byte[] in = Base64.decode(sealed, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(String data) {
        try {
            StringBuilder digest = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"))) {
                digest.append(String.format("%02x", b));
            }
            return data + "\n" + digest;
        } catch (Exception e) {
            return "";
        }
    }
}
