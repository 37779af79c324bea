package app.text.core.common.format;

import java.util.Locale;
import java.util.Map;

// Picks a title in the device's language, else the first one given.
public final class LocalizedTitle {
    public static final LocalizedTitle INSTANCE = new LocalizedTitle();

    private LocalizedTitle() {
    }

    public String getTitle(Map<String, String> titles) {
        if (titles == null || titles.isEmpty()) return "";
        String title = titles.get(Locale.getDefault().getLanguage());
        return title != null ? title : titles.values().iterator().next();
    }
}
