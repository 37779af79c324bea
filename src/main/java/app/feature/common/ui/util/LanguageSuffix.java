package app.feature.common.ui.util;

import java.util.Locale;

// The end of the help pages' addresses: the language of the device.
public final class LanguageSuffix {
    public static final LanguageSuffix INSTANCE = new LanguageSuffix();

    private LanguageSuffix() {
    }

    public final String getSuffix() {
        return Locale.getDefault().getLanguage();
    }
}
