package app.module.base.common.data.category.model;

import java.util.List;

import app.module.base.common.data.category.repo.source.FilterData;

// A category of the filter editor: its id, its name and its filters.
public final class CategoryItem {
    public final String id;
    public final String name;
    public final List<FilterData> filters;

    public CategoryItem(String id, String name, List<FilterData> filters) {
        this.id = id;
        this.name = name;
        this.filters = filters;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
