package app.adapter.list.bind.category.data.ad;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The records kept for generations, grouped by title for each record type.
public final class BannerAdStore {
    public static final BannerAdStore INSTANCE = new BannerAdStore();

    private final Map<RecordType, Map<String, List<BannerAd>>> records = new EnumMap<>(RecordType.class);

    private BannerAdStore() {
    }

    public final synchronized void put(RecordType type, String title, List<BannerAd> group) {
        Map<String, List<BannerAd>> groups = records.get(type);
        if (groups == null) {
            groups = new LinkedHashMap<>();
            records.put(type, groups);
        }
        groups.put(title, group);
    }

    // The groups kept for the type, in the order they were kept.
    public final synchronized Map<String, List<BannerAd>> response(RecordType type) {
        Map<String, List<BannerAd>> groups = records.get(type);
        return groups == null ? new LinkedHashMap<>() : new LinkedHashMap<>(groups);
    }
}
