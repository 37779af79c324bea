package com.ss.android.checksum;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

// Stand-in for the ByteDance downloader's file check (its core is not served here): the file's
// MD5 against the expected one. 0 matches, 1 differs, 2 no MD5 to check, 3 no file, 4 unreadable.
public final class Md5Checker {
    private Md5Checker() {
    }

    public static int checkMd5(String md5, File file) {
        if (TextUtils.isEmpty(md5)) {
            return 2;
        }
        if (file == null || !file.exists()) {
            return 3;
        }
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5) ? 0 : 1;
        } catch (Exception e) {
            return 4;
        }
    }
}
