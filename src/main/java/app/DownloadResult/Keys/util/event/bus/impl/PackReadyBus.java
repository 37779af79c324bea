package app.DownloadResult.Keys.util.event.bus.impl;

import java.util.ArrayList;
import java.util.List;

import app.model.core.bus.impl.entry.UseCallback;

// The bus of packs made ready for the finish screen.
public final class PackReadyBus {
    public static final PackReadyBus INSTANCE = new PackReadyBus();

    private final List<UseCallback> entries = new ArrayList<>();

    private PackReadyBus() {
    }

    public final synchronized void register(UseCallback entry) {
        entries.add(entry);
    }
}
