package app.module.core.feature.store.config;

// How a store page lays out its materials: the number of columns.
public final class PageConfig {
    public final int spanCount;

    public PageConfig(int spanCount) {
        this.spanCount = spanCount;
    }
}
