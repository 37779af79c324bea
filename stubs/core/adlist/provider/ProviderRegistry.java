package core.adlist.provider;

import java.util.ArrayList;
import java.util.List;

import app.base.slot.common.ConfigEntry;

// Stand-in for the app frame SDK's provider registry (the SDK is not served): it keeps what it is given.
public final class ProviderRegistry {
    public static final List<ConfigEntry> entries = new ArrayList<>();
    public static ProviderInfo callback;

    private ProviderRegistry() {
    }

    public static void addEntry(ConfigEntry entry) {
        entries.add(entry);
    }

    public static void setCallback(ProviderInfo info) {
        callback = info;
    }
}
