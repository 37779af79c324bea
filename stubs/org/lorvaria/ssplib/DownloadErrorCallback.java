package org.lorvaria.ssplib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for the SSP ad library's download-failure callback (its core is not served here).
public final class DownloadErrorCallback implements Function1<Boolean, Unit> {
    public static final DownloadErrorCallback INSTANCE = new DownloadErrorCallback();

    private DownloadErrorCallback() {
    }

    @Override
    public Unit invoke(Boolean ok) {
        return Unit.INSTANCE;
    }
}
