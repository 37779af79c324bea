package org.lorvaria.ssplib;

import app.AppContextHolder;

// Stand-in for the SSP ad library's set-up (its core is not served here): downloaded files
// are shared with the installer through the app's one FileProvider (authority: the package).
public final class SspSdk {
    private SspSdk() {
    }

    public static String getFileProviderAuthority() {
        return AppContextHolder.getContext().getPackageName();
    }
}
