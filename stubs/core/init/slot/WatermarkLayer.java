package core.init.slot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.slot.common.ConfigEntry;

// Stand-in for the app frame SDK's set-up (the SDK is not served): it keeps the names, entries and
// channel that the start-up gives it; no SDK starts.
public final class WatermarkLayer {
    public static final WatermarkLayer listener = new WatermarkLayer();

    public final List<String> names = new ArrayList<>();
    public final List<ConfigEntry> entries = new ArrayList<>();
    public ConfigEntry renderer;
    public ChannelInfo channel;

    public void setName(String... values) {
        names.clear();
        names.addAll(Arrays.asList(values));
    }

    public void addEntry(ConfigEntry entry) {
        entries.add(entry);
    }

    public void setRenderer(ConfigEntry entry) {
        renderer = entry;
    }

    public void setCallback(ChannelInfo info) {
        channel = info;
    }
}
