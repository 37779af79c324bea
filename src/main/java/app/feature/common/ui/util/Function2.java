package app.feature.common.ui.util;

import java.util.Locale;

// The end of the help pages' addresses: the language of the device.
public final class Function2 {
    public static final Function2 INSTANCE = new Function2();

    private Function2() {
    }

    public final String getSuffix() {
        return Locale.getDefault().getLanguage();
    }
}
