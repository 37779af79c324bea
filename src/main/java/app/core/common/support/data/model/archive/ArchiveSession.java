package app.core.common.support.data.model.archive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The resource packs listed in this run of the app, by list name; cleared when their screen goes.
public final class ArchiveSession {
    public static final ArchiveSession INSTANCE = new ArchiveSession();

    private final Map<String, List<PageData>> lists = new HashMap<>();

    private ArchiveSession() {
    }

    public final synchronized void put(Map<String, List<PageData>> loaded) {
        lists.putAll(loaded);
    }

    public final synchronized void clear() {
        lists.clear();
    }
}
