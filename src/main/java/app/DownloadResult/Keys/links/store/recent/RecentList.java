/*
 * Keeps a snapshot of AdView records from BaseCallback, capped by the count, filled at
 * construction and refilled on each INSTANCE() call.
 */
package app.DownloadResult.Keys.links.store.recent;

import java.util.ArrayList;
import java.util.List;

import app.data.Keys.Keys.Keys.records.AdView;
import app.data.Keys.Keys.Keys.records.BaseCallback;

import AdsCoreKt.core.BaseRouter.ConstructorDefaultsMarker;

public final class RecentList {
    public final ArrayList<AdView> listener;
    public final int INSTANCE;


    public RecentList(int count) {
        this.INSTANCE = count;
        this.listener = new ArrayList<>();
        INSTANCE();
    }

    // Falls back to 12 entries when the first default-argument bit is set
    public RecentList(int count, int mask, ConstructorDefaultsMarker marker) {
        // For example, mask 1 gives 12 entries, while mask 0 keeps the given count.
        this((mask & 1) != 0 ? 12 : count);
    }

    /**
     * Synchronized so that clear and addAll never interleave, and it returns the shared list
     * itself, so callers also see later refills.
     */
    public final synchronized ArrayList<AdView> INSTANCE() {
        listener.clear();
        List<AdView> plugins =
                BaseCallback.INSTANCE.getList(INSTANCE);
        listener.addAll(plugins);
        return listener;
    }
}
