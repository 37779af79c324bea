package app.core.base.settings.locale;

import java.util.Locale;

import app.AppContextHolder;

// The language that the app shows itself in.
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale getLocale() {
        return AppContextHolder.getContext().getResources().getConfiguration().getLocales().get(0);
    }
}
