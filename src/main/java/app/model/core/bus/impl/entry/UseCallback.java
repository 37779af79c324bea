package app.model.core.bus.impl.entry;

import app.extract.ListUtils;

// A bus entry: a pack made ready for the finish screen, with the callback to tell when it is used.
public final class UseCallback {
    public final ListUtils config;
    public final Object callback;

    public UseCallback(ListUtils config, Object callback) {
        this.config = config;
        this.callback = callback;
    }
}
