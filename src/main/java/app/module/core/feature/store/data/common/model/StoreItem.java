package app.module.core.feature.store.data.common.model;

// One material of the store.
public class StoreItem {
    public final String id;
    public final String name;

    public StoreItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
