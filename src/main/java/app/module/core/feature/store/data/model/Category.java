package app.module.core.feature.store.data.model;

import java.util.Map;

// A category of the material store: its page id, its material category, its name and its title by language.
public final class Category {
    public final int id;
    public final int categoryId;
    public final String name;
    public final Map<String, String> title;

    public Category(int id, int categoryId, String name, Map<String, String> title) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getTitle() {
        return title;
    }
}
