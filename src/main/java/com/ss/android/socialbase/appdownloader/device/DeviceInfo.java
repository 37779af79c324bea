/*
 * Builds one descriptive string from the Android build properties (release version, model and
 * build ID) and exposes it as a constant. The text between and around those values comes from
 * StringDecoder.jpegQuality.
 */
package com.ss.android.socialbase.appdownloader.device;

import android.os.Build;
import android.text.TextUtils;

import app.adapter.list.bind.StringDecoder;

public class DeviceInfo {

    /**
     * This is computed once during class initialisation, so every read returns the same string.
     */
    public static final String deviceInfo = getDeviceInfo();

    private static String getDeviceInfo() {
        StringBuilder infoBuilder = new StringBuilder();
        boolean releaseValid = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean idValid = !TextUtils.isEmpty(Build.ID);
        // The model counts as valid only when the version codename matches a decoded constant and
        // the model is non-empty.
        boolean modelValid = StringDecoder.jpegQuality("").equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL);

        infoBuilder.append(StringDecoder.jpegQuality(""));
        if (releaseValid) infoBuilder.append(StringDecoder.jpegQuality("")).append(Build.VERSION.RELEASE);
        infoBuilder.append(StringDecoder.jpegQuality(""));
        if (releaseValid) infoBuilder.append(" ").append(Build.VERSION.RELEASE);
        // The fragment before model and ID is appended only when at least one of them follows it.
        if (modelValid || idValid) {
            infoBuilder.append(StringDecoder.jpegQuality(""));
            if (modelValid) infoBuilder.append(" ").append(Build.MODEL);
            if (idValid) infoBuilder.append(StringDecoder.jpegQuality("")).append(Build.ID);
        }
        infoBuilder.append(StringDecoder.jpegQuality(""));
        return infoBuilder.toString();
    }
}
